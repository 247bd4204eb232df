// Stand-in for Minecraft's ItemInHandLayer.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.RenderLayerParent;

public class ItemInHandLayer<S, M> extends RenderLayer<S, M> {
    public ItemInHandLayer(RenderLayerParent<S, M> parent) { super(parent); }
}
