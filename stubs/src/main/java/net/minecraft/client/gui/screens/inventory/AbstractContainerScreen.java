// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

public class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T menu;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;

    /**
     * Centered here, not in init as in the game: 320x240 gives leftPos 72, topPos 37.
     */
    public AbstractContainerScreen(T menu, int width, int height) {
        this.menu = menu;
        this.leftPos = (width - imageWidth) / 2;
        this.topPos = (height - imageHeight) / 2;
    }

    public T getMenu() { return menu; }

    /** True when the click is outside the screen. */
    public boolean mouseClicked(double mouseX, double mouseY) { return hasClickedOutside(mouseX, mouseY, leftPos, topPos); }

    protected boolean hasClickedOutside(double mouseX, double mouseY, int left, int top) {
        return mouseX < left || mouseY < top || mouseX >= left + imageWidth || mouseY >= top + imageHeight;
    }
}
