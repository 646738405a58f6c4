// Stand-in for Forge's ViewportEvent.
package net.minecraftforge.client.event;

public class ViewportEvent {
    public static class RenderFog {
        private float nearPlaneDistance, farPlaneDistance;
        private boolean canceled;
        public float getNearPlaneDistance() { return nearPlaneDistance; }
        public void setNearPlaneDistance(float distance) { nearPlaneDistance = distance; }
        public float getFarPlaneDistance() { return farPlaneDistance; }
        public void setFarPlaneDistance(float distance) { farPlaneDistance = distance; }
        public boolean isCanceled() { return canceled; }
        public void setCanceled(boolean canceled) { this.canceled = canceled; }
    }
}
