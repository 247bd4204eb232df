/*
 * Runs once on the client to hook up the suspicious sand biome tint, the floating arm band icons
 * and cherry particles, and the kobold renderer, then logs that setup finished.
 */
package de.gallatec.bands.client;

import de.gallatec.bands.GallatecBands;
import de.gallatec.bands.client.render.ArmbandFloatingIcons;
import de.gallatec.bands.client.render.KoboldRenderer;
import de.gallatec.bands.client.render.SuspiciousSandBiomeColors;
import de.gallatec.bands.entity.ModEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

/**
 * Client-only initializer: registers tints, floating icons and entity renderers.
 */
public final class GallatecBandsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        SuspiciousSandBiomeColors.register();
        ArmbandFloatingIcons.register();
        // Binds the kobold entity type to KoboldRenderer's constructor as the factory for its
        // renderer.
        EntityRendererRegistry.register(ModEntities.KOBOLD, KoboldRenderer::new);
        GallatecBands.LOGGER.info("GallatecBands client ready");
    }
}
