/*
 * Overlay base with a resource-mode setter that does nothing unless overridden.
 */
package com.tencent.map.navi.overlay;

public abstract class ResourceOverlay extends OverlayBase {
    public void setIsDefaultRes(boolean isBlueMode) {
    }
}
