// Stand-in for net.minecraftforge.network.NetworkHooks: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.network;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/** Forge's network helpers: entity spawn packets and opening a menu screen with extra data. */
public class NetworkHooks {
    /** A screen the server opened for the client: the menu type, window id, title and the extra data the server wrote. */
    public record OpenScreen(MenuType<?> type, int windowId, Component title, FriendlyByteBuf extraData) {
        /** The client's copy of the menu: built from the extra data when the type was made by IForgeMenuType.create. */
        public AbstractContainerMenu createMenu(Inventory playerInventory) {
            if (type.getConstructor() instanceof IContainerFactory<?> factory) {
                return factory.create(windowId, playerInventory, extraData);
            }
            return type.m_39985_(windowId, playerInventory);
        }
    }

    private static final Queue<OpenScreen> OPEN_SCREENS = new ConcurrentLinkedQueue<>();
    private static int windowCounter;

    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return new ClientboundAddEntityPacket(entity, 0);
    }

    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        openScreen(player, provider, buf -> { });
    }

    /**
     * Server side: makes the menu from the provider, sets it as the player's open menu, and queues the opening
     * (menu type, window id, title, extra data written by extraDataWriter) for the client.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.m_9236_().f_46443_) {
            return;
        }
        int windowId = nextWindowId();
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        AbstractContainerMenu menu = provider.m_7208_(windowId, player.m_150109_(), player);
        if (menu == null) {
            return;
        }
        player.f_36096_ = menu;
        OPEN_SCREENS.add(new OpenScreen(menu.m_6772_(), windowId, provider.m_5446_(), extraData));
    }

    private static synchronized int nextWindowId() {
        windowCounter = windowCounter % 100 + 1;
        return windowCounter;
    }

    /** Client tick: hands every screen opening queued so far to the host's opener. */
    public static void drainOpenScreens(Consumer<OpenScreen> opener) {
        int count = OPEN_SCREENS.size();
        for (int i = 0; i < count; i++) {
            OpenScreen request = OPEN_SCREENS.poll();
            if (request == null) {
                return;
            }
            opener.accept(request);
        }
    }
}
