// Stand-in for Minecraft's ModelLayers.
package net.minecraft.client.model.geom;

public final class ModelLayers {
    public static final ModelLayerLocation VINDICATOR = new ModelLayerLocation("minecraft:vindicator#main");

    private ModelLayers() {}
}
