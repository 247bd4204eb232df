package de.gallatec.bands.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import de.gallatec.bands.biome.ArmbandBiome;
import de.gallatec.bands.item.ArmbandInventory;
import de.gallatec.bands.item.ModItems;

import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.joml.Quaternionf;

/**
 * Renders the ability icons of all owned arm bands floating above a player's head —
 * one icon per owned band, slowly orbiting above the head with a gentle up-down bob,
 * lit with full brightness so they stay readable in the dark.
 *
 * The owner does not see them in first person, but does in third person; other
 * players see them unless the wearer is invisible to them.
 */
public final class ArmbandFloatingIcons {
    /** Horizontal orbit radius in blocks around the head. */
    private static final float ORBIT_RADIUS = 0.42F;
    /** Orbit speed in rad/tick. */
    private static final float ORBIT_SPEED = 0.06F;

    private ArmbandFloatingIcons() {
    }

    /**
     * Icons are submitted every frame; cherry particles are spawned once per client tick.
     */
    public static void register() {
        LevelRenderEvents.COLLECT_SUBMITS.register(ArmbandFloatingIcons::render);
        ClientTickEvents.END_CLIENT_TICK.register(ArmbandFloatingIcons::tickCherryParticles);
    }

    /**
     * Instead of an icon, the Cherry Grove band spawns cherry leaf particles at its
     * orbit position above the wearer's head. Same visibility rules as the icons.
     */
    private static void tickCherryParticles(Minecraft minecraft) {
        // Nothing is spawned while paused or without a level or player.
        if (minecraft.level == null || minecraft.player == null || minecraft.isPaused()) {
            return;
        }
        for (Player player : minecraft.level.players()) {
            if (player.isInvisibleTo(minecraft.player)) {
                continue;
            }
            if (player == minecraft.player && minecraft.options.getCameraType().isFirstPerson()) {
                continue; // owner in first person: no particles
            }
            List<ArmbandBiome> owned = ArmbandInventory.ownedBiomes(player);
            if (owned.isEmpty() || !owned.contains(ArmbandBiome.CHERRY_GROVE)) {
                continue;
            }
            // The angles are spread over all owned bands, icon bands included, so the particles
            // sit in the orbit slot the Cherry Grove icon would use; this must match render().
            int count = owned.size();
            // Whole ticks only, since this runs per tick: at tick 100 the first band is at 6 rad.
            float firstAngle = player.tickCount * ORBIT_SPEED;
            // The 0.55 block offset above the bounding box matches render(), so particles and
            // icons share one height.
            double headY = player.getY() + player.getBbHeight() + 0.55;
            for (int i = 0; i < count; i++) {
                if (owned.get(i) != ArmbandBiome.CHERRY_GROVE) {
                    continue;
                }
                // With 4 owned bands, band i sits i * π/2 past the first one.
                float angle = firstAngle + i * (Mth.TWO_PI / count);
                float ox = Mth.cos(angle) * ORBIT_RADIUS;
                float oz = Mth.sin(angle) * ORBIT_RADIUS;
                // The phase is shifted by i so bands do not bob in unison; the amplitude is ±0.04
                // blocks.
                float bob = (float) Math.sin(player.tickCount * 0.12 + i) * 0.04F;
                double px = player.getX() + ox;
                double py = headY + bob;
                double pz = player.getZ() + oz;
                RandomSource random = player.getRandom();
                // One particle sits on the orbit point and drifts up; the second is jittered by up
                // to ±0.09 horizontally and ±0.06 vertically.
                minecraft.level.addParticle(ParticleTypes.CHERRY_LEAVES, px, py, pz, 0, 0.01, 0);
                minecraft.level.addParticle(ParticleTypes.CHERRY_LEAVES,
                        px + (random.nextDouble() - 0.5) * 0.18,
                        py + (random.nextDouble() - 0.5) * 0.12,
                        pz + (random.nextDouble() - 0.5) * 0.18, 0, 0.02, 0);
            }
        }
    }

    /**
     * Poses are built relative to the camera position, so each icon's offset is head position
     * minus camera position.
     */
    private static void render(LevelRenderContext context) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.level == null || minecraft.player == null) {
            return;
        }
        SubmitNodeCollector collector = context.submitNodeCollector();
        // Frames without a collector or an initialized camera are skipped entirely.
        if (collector == null) {
            return;
        }
        CameraRenderState camera = context.levelState().cameraRenderState;
        if (camera == null || !camera.initialized) {
            return;
        }
        // partialTick smooths position, orbit and bob between ticks.
        float partialTick = minecraft.getDeltaTracker().getGameTimeDeltaPartialTick(false);
        ItemModelResolver resolver = minecraft.getItemModelResolver();
        // One PoseStack serves all players; every push must be matched by a pop so one player's
        // transform does not leak into the next.
        PoseStack poseStack = new PoseStack();

        for (Player player : minecraft.level.players()) {
            if (player.isInvisibleTo(minecraft.player)) {
                continue;
            }
            if (player == minecraft.player && minecraft.options.getCameraType().isFirstPerson()) {
                continue; // owner in first person: icons stay invisible to them
            }
            List<ArmbandBiome> owned = ArmbandInventory.ownedBiomes(player);
            if (owned.isEmpty()) {
                continue;
            }

            // interpolated position above the head, relative to the camera
            double headX = Mth.lerp(partialTick, player.xo, player.getX());
            double headY = Mth.lerp(partialTick, player.yo, player.getY()) + player.getBbHeight() + 0.55;
            double headZ = Mth.lerp(partialTick, player.zo, player.getZ());

            poseStack.pushPose();
            poseStack.translate(headX - camera.pos.x, headY - camera.pos.y, headZ - camera.pos.z);

            int count = owned.size();
            // The same spread as the particles, plus partialTick for smooth motion.
            float firstAngle = (player.tickCount + partialTick) * ORBIT_SPEED;
            for (int i = 0; i < count; i++) {
                ArmbandBiome biome = owned.get(i);
                // Cherry Grove has no icon; its particles come from tickCherryParticles()
                if (biome == ArmbandBiome.CHERRY_GROVE) {
                    continue;
                }
                float angle = firstAngle + i * (Mth.TWO_PI / count);
                // x/z orbit around the head, y bobs gently, offset per icon
                float ox = Mth.cos(angle) * ORBIT_RADIUS;
                float oz = Mth.sin(angle) * ORBIT_RADIUS;
                float bob = (float) Math.sin((player.tickCount + partialTick) * 0.12 + i) * 0.04F;

                poseStack.pushPose();
                poseStack.translate(ox, bob, oz);
                poseStack.mulPose(camera.orientation); // always face the camera
                // After aligning with the camera, a half turn around Y shows the item's front
                // rather than its back.
                poseStack.mulPose(new Quaternionf().rotateY(Mth.PI)); // face the viewer
                // the Lush Caves icon is drawn smaller than the others
                float scale = biome == ArmbandBiome.LUSH_CAVES ? 0.32F : 0.45F;
                poseStack.scale(scale, scale, scale);

                ItemStack stack = new ItemStack(abilityItem(biome));
                ItemStackRenderState itemState = new ItemStackRenderState();
                // The seed player id * 31 + i is fixed per player and icon.
                resolver.updateForTopItem(itemState, stack, ItemDisplayContext.FIXED,
                        minecraft.level, null, player.getId() * 31 + i);
                // 15728880 = full brightness
                itemState.submit(poseStack, collector, 15728880, OverlayTexture.NO_OVERLAY, 0);
                poseStack.popPose();
            }
            poseStack.popPose();
        }
    }

    /**
     * Icon item per biome.
     */
    private static Item abilityItem(ArmbandBiome biome) {
        // This switch has no default, so adding an ArmbandBiome constant does not compile until it
        // gets a case here.
        return switch (biome) {
            case PLAINS -> ModItems.FLOAT_TREE;
            case DESERT -> ModItems.FLOAT_FLAME;
            case ICE_SPIKES -> ModItems.FLOAT_SNOWFLAKE;
            case SOUL_SAND_VALLEY -> Items.WITHER_SKELETON_SKULL;
            case END_HIGHLANDS -> Items.DRAGON_HEAD;
            // Never drawn, because render() skips Cherry Grove before calling this.
            case CHERRY_GROVE -> Items.AIR; // shown as particles instead of an icon
            case LUSH_CAVES -> Items.AXOLOTL_BUCKET;
        };
    }
}
