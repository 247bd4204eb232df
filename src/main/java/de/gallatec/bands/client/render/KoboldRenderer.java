/*
 * Draws the kobold with the vindicator's illager model and a fixed texture, plus a layer for held
 * items. Each frame, extractRenderState copies main arm, aggression, arm pose and swing progress
 * from the entity into an IllagerRenderState, which the model and layers then read instead of the
 * entity.
 */
package de.gallatec.bands.client.render;

import de.gallatec.bands.GallatecBands;
import de.gallatec.bands.entity.KoboldEntity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.illager.IllagerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.state.ArmedEntityRenderState;
import net.minecraft.client.renderer.entity.state.IllagerRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.illager.AbstractIllager;

/**
 * Renderer for the kobold: IllagerModel (vindicator layer) with an in-hand item.
 */
public class KoboldRenderer extends MobRenderer<KoboldEntity, IllagerRenderState, IllagerModel<IllagerRenderState>> {
    private static final Identifier TEXTURE =
            GallatecBands.id("textures/entity/kobold.png");

    public KoboldRenderer(EntityRendererProvider.Context context) {
        // Baking the VINDICATOR layer gives the kobold the vindicator's geometry; 0.5f is the
        // shadow radius in blocks.
        super(context, new IllagerModel<>(context.bakeLayer(ModelLayers.VINDICATOR)), 0.5f);
        this.addLayer(new ItemInHandLayer(this));
    }

    @Override
    public void extractRenderState(KoboldEntity entity, IllagerRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // The base call fills the general mob state; this call fills the held-item state that the
        // ItemInHandLayer draws from.
        ArmedEntityRenderState.extractArmedEntityRenderState(entity, state, itemModelResolver, partialTick);
        state.mainArm = entity.getMainArm();
        state.isAggressive = entity.isAggressive();
        // attacking pose while aggressive, otherwise neutral
        state.armPose = entity.isAggressive() ? AbstractIllager.IllagerArmPose.ATTACKING
                : AbstractIllager.IllagerArmPose.NEUTRAL;
        // Swing progress is interpolated with partialTick so the attack animation moves smoothly
        // between ticks.
        state.attackAnim = entity.getAttackAnim(partialTick);
    }

    @Override
    public IllagerRenderState createRenderState() {
        return new IllagerRenderState();
    }

    @Override
    public Identifier getTextureLocation(IllagerRenderState state) {
        // Every kobold uses the same texture, whatever its state.
        return TEXTURE;
    }
}
