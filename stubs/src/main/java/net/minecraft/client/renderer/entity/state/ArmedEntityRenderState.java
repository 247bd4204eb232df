// Stand-in for Minecraft's ArmedEntityRenderState.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;

public class ArmedEntityRenderState extends LivingEntityRenderState {
    public HumanoidArm mainArm = HumanoidArm.RIGHT;
    public float attackAnim;
    public final net.minecraft.client.renderer.item.ItemStackRenderState rightHandItem = new net.minecraft.client.renderer.item.ItemStackRenderState();

    public static void extractArmedEntityRenderState(LivingEntity entity, ArmedEntityRenderState state, ItemModelResolver resolver, float partialTick) {
        state.mainArm = entity.getMainArm();
        resolver.updateForTopItem(state.rightHandItem, entity.getItemInHand(InteractionHand.MAIN_HAND), ItemDisplayContext.NONE, entity.level(), entity, 0);
    }
}
