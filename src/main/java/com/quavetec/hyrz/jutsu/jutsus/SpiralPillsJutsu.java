/*
 * Gives the player a spiral pills item in the main hand as an instant jutsu. The client's update()
 * only sends a release packet, and the server's serverDo() searches the inventory's item list. A
 * found stack is moved into the selected slot at no chakra cost. If none is found, one new item is
 * added and chakra is charged. In either case the inventory menu broadcasts its changes
 * afterwards.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.item.ModItem;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class SpiralPillsJutsu extends JutsuSuperClass {

    public SpiralPillsJutsu(int damage, int chakra, String combination, String key) {
        super(damage, chakra, JutsuType.INSTANT, Component.m_237115_("llpswhyrz.jutsu.type.spiralpillsjutsu").m_130940_(ChatFormatting.BLUE), combination, key);
        this.successSound = ModSounds.RASENGAN_START;
    }

    @Override
    public void update() {
        ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, false));
    }

    @Override
    public void serverDo(ServerPlayer player, ServerLevel world) {
        // The held stack is read once, before the loop, so it can be put back into the slot the
        // pills came from.
        ItemStack mainHandItem = player.m_21205_();
        int mainHandIndex = player.m_150109_().f_35977_;
        for (int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() == ModItem.SPIRALPILLSITEM.get()) {//有就选中他
                // An empty hand is detected by identity with the shared empty stack. In that case
                // the source slot is cleared; otherwise the old held stack is swapped into the
                // source slot.
                if (mainHandItem == ItemStack.f_41583_) {
                    player.m_150109_().m_6836_(mainHandIndex, stack);
                    player.m_150109_().m_6836_(i, ItemStack.f_41583_);
                } else {
                    player.m_150109_().m_6836_(mainHandIndex, stack);
                    player.m_150109_().m_6836_(i, mainHandItem);
                }
                break;
            }
            // This is reached only when no earlier slot matched, because a match breaks out of the
            // loop; with a 36-slot list it fires at i = 35.
            if (i == player.m_150109_().f_35974_.size() - 1 && stack.m_41720_() != ModItem.SPIRALPILLSITEM.get()) {//没有就给他
                player.m_36356_(new ItemStack(ModItem.SPIRALPILLSITEM.get()));
                serverUseChakra(player);
            }
        }
        // This runs after every path through the loop, so the client sees either the swap or the
        // new item.
        player.f_36095_.m_38946_();
    }

}
