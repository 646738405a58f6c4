// Stand-in for Forge's ViewportEvent.
package net.minecraftforge.client.event;

public class ViewportEvent {
    /**
     * Lacks the real event's camera, mode and shape data.
     */
    public static class RenderFog {
        public float nearPlaneDistance, farPlaneDistance;
        public boolean canceled;
        public void setNearPlaneDistance(float distance) { nearPlaneDistance = distance; }
        public void setFarPlaneDistance(float distance) { farPlaneDistance = distance; }
        public void setCanceled(boolean canceled) { this.canceled = canceled; }
    }
}
