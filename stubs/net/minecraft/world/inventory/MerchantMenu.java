// Stand-in for net.minecraft.world.inventory.MerchantMenu: the trading menu of a merchant, traded through its screen's offer buttons.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;

public class MerchantMenu extends AbstractContainerMenu {
    /** MenuType.MERCHANT: the client builds its copy of the menu with it. */
    public static final MenuType<MerchantMenu> MERCHANT = new MenuType<>(MerchantMenu::new);
    @Nullable
    private final Villager trader;
    private List<MerchantOffer> offers = new ArrayList<>();

    /** The client's copy: its offers come from the server's menu. */
    public MerchantMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, null);
    }

    public MerchantMenu(int containerId, Inventory playerInventory, @Nullable Villager trader) {
        super(MERCHANT, containerId);
        this.trader = trader;
        if (trader != null) {
            this.offers = trader.m_6616_();
        }
    }

    // getOffers
    public List<MerchantOffer> m_40075_() {
        return offers;
    }

    // setOffers: the client's copy takes the offers the server sent
    public void m_40046_(List<MerchantOffer> offers) {
        this.offers = offers;
    }

    @Override
    public boolean m_6875_(Player player) {
        return trader == null || trader.m_6084_() && player.m_20280_(trader) < 64.0D;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    /** The offer id is traded when the main hand holds its price: the price is taken and the result given. */
    @Override
    public boolean m_6366_(Player player, int id) {
        if (id < 0 || id >= offers.size() || offers.get(id).m_45380_()) {
            return false;
        }
        MerchantOffer offer = offers.get(id);
        ItemStack hand = player.m_21205_();
        ItemStack price = offer.m_45352_();
        if (!ItemStack.m_150942_(hand, price) || hand.m_41613_() < price.m_41613_()) {
            return false;
        }
        hand.m_41774_(price.m_41613_());
        ItemStack bought = offer.m_45368_().m_41777_();
        if (!player.m_36356_(bought)) {
            player.m_36176_(bought, false);
        }
        offer.m_45374_();
        return true;
    }
}
