/*
 * Registers one creative-mode tab through a Forge deferred register and fills it with the mod's
 * items plus one block item. The icon, title and contents are all given as lambdas, so each
 * registry object's get() runs only when the game builds or fills the tab, after item registration
 * is done; calling get() earlier fails because the objects are not present yet. register must be
 * given the mod event bus during setup, or the tab never reaches the game registry.
 */
package com.quavetec.hyrz.item;

import com.quavetec.hyrz.block.ModBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ItemTab {
        /**
         * The "llpswhyrz" string is the namespace of every id registered here, so the tab below
         * gets the id llpswhyrz:quavetec_hyrz_tab.
         */
        public static final DeferredRegister<CreativeModeTab> ITEM_TABS = DeferredRegister
                        .create(Registries.f_279569_, "llpswhyrz");

        /**
         * The builder chain sets the icon from a new KUNAIITEM stack and the title from the
         * translation key "itemGroup.llpswhyrz", which shows as the raw key if no language entry
         * defines it. It then gives a display callback that lists the contents, and the last call
         * builds the tab.
         */
        public static final RegistryObject<CreativeModeTab> TUTORIAL_TAB = ITEM_TABS.register("quavetec_hyrz_tab",
                        () -> CreativeModeTab.builder()
                                        .m_257737_(() -> new ItemStack(ModItem.KUNAIITEM.get()))
                                        .m_257941_(Component.m_237115_("itemGroup.llpswhyrz"))
                                        .m_257501_((parameters, output) -> {
                                                // Entries appear in the tab in the order they are
                                                // added here, so moving a line moves the item in the
                                                // tab. The output throws when the same item is added
                                                // twice while the tab is filled, so each new line
                                                // needs its own registry object.
                                                output.m_246326_(ModItem.ClayBomb.get());
                                                output.m_246326_(ModItem.ClayBirdNotActionItem.get());
                                                output.m_246326_(ModItem.ClayBirdActionItem.get());
                                                output.m_246326_(ModItem.JIUWEI_DROPITEM.get());
                                                output.m_246326_(ModItem.KUNAISCROLLITEM.get());
                                                output.m_246326_(ModItem.WOODHUMANTHORN.get());
                                                output.m_246326_(ModItem.KUNAIITEM.get());
                                                output.m_246326_(ModItem.EXPLOSIVEKUNAIITEM.get());
                                                output.m_246326_(ModItem.FLYINGLIGHTNINGGODKUNAI.get());
                                                // The only entry taken from ModBlock rather than
                                                // ModItem; it is accepted like the others because
                                                // the output takes any item-like object.
                                                output.m_246326_(ModBlock.DETONATORITEMBLOCK.get());
                                                output.m_246326_(ModItem.BINGLIANGPILLITEM.get());
                                                output.m_246326_(ModItem.CHAKRAPILLITEM.get());
                                                output.m_246326_(ModItem.BAIJUE_EGG.get());
                                                output.m_246326_(ModItem.NINJA_NPC_EGG.get());
                                                output.m_246326_(ModItem.SMOKESHELLITEM.get());
                                                // The three coin entries sit together so they show
                                                // side by side in the tab.
                                                output.m_246326_(ModItem.SILVERCOINITEM.get());
                                                output.m_246326_(ModItem.GOLDCOINITEM.get());
                                                output.m_246326_(ModItem.COPPERCOINITEM.get());
                                                output.m_246326_(ModItem.TASKITEM.get());
                                                output.m_246326_(ModItem.LETTERBOXBLOCK.get());
                                                // The four examination scrolls are kept adjacent for
                                                // the same reason.
                                                output.m_246326_(ModItem.CENTEREXAMINATIONSCROLL.get());
                                                output.m_246326_(ModItem.BELOWEXAMINATIONSCROLL.get());
                                                output.m_246326_(ModItem.UPEXAMINATIONSCROLL.get());
                                                output.m_246326_(ModItem.SHADOWEXAMINATIONSCROLL.get());
                                                output.m_246326_(ModItem.XIELUNYANDROPITEM.get());
                                                // The jutsu book entries start here and run through
                                                // the FlyingLightningGodJutsuBookItem line; new
                                                // books belong inside this run so they stay grouped
                                                // in the tab.
                                                output.m_246326_(ModItem.OTHERBODYJUTSUBOOKITEM.get());

                                                // 替身
                                                output.m_246326_(ModItem.SPAREBODYJUTSUBOOKITEM.get());
                                                // 默认水球
                                                output.m_246326_(ModItem.DEFAULTWATERBALLJUTSUBOOKITEM.get());
                                                // 默认火球
                                                output.m_246326_(ModItem.DEFAULTFIREBALLJUTSUBOOKITEM.get());
                                                // 默认瞬间移动
                                                output.m_246326_(ModItem.DEFAULTTELEPORTATIONJUTSUBOOKITEM.get());
                                                // 替身
                                                output.m_246326_(ModItem.REPLACEBODYJUTSUBOOKITEM.get());
                                                // 水上行走
                                                output.m_246326_(ModItem.WATERWALKJUTSUBOOKITEM.get());
                                                // 麒麟
                                                output.m_246326_(ModItem.KYLINJUTSUBOOKITEM.get());
                                                // 蛙游盛会
                                                output.m_246326_(ModItem.DEFAULTSUMMONJUTSUBOOKITEM.get());
                                                // 道六暴食之术
                                                output.m_246326_(ModItem.SIXWAYMODEJUTSUBOOKITEM.get());
                                                // Added without a comment of its own, between the
                                                // summon-related and clay entries.
                                                output.m_246326_(ModItem.SOILFLOWWALLJUTSUBOOKITEM.get());

                                                // 黏土爆破
                                                output.m_246326_(ModItem.ClayExplosionJutsuBookItem.get());
                                                // Five book entries added back to back; only their
                                                // place in this list decides where they show.
                                                output.m_246326_(ModItem.SPIRALPILLSHURIKENJUTSUBOOKITEM.get());
                                                output.m_246326_(ModItem.THOUSANDBIRDSFLOWJUTSUBOOKITEM.get());
                                                output.m_246326_(ModItem.ULTRALIGHTJUTSUBOOKITEM.get());
                                                output.m_246326_(ModItem.WATERSHARKJUTSUBOOKITEM.get());
                                                output.m_246326_(ModItem.WEIGHTEDROCKJUTSUBOOKITEM.get());

                                                output.m_246326_(ModItem.WindShearJutsuBookItem.get());

                                                output.m_246326_(ModItem.WOODHUMANJUTSUBOOKITEM.get());
                                                output.m_246326_(ModItem.HUOXIANFENGBOOKITEM.get());
                                                output.m_246326_(ModItem.HEALINGJUTSUBOOKITEM.get());
                                                output.m_246326_(ModItem.SpiralPillsJutsuBookItem.get());
                                                // 倒挂之术
                                                output.m_246326_(ModItem.TheArtOfHangingJutsuBookItem.get());
                                                // 月读之术
                                                output.m_246326_(ModItem.MonthlyReadingJutsuBookItem.get());
                                                // 神威之术
                                                output.m_246326_(ModItem.DivinityJutsuBookItem.get());
                                                // 须佐能乎
                                                output.m_246326_(ModItem.SusanooJutsuBookItem.get());

                                                // Last book entry, right before the item forms that
                                                // follow.
                                                output.m_246326_(ModItem.FlyingLightningGodJutsuBookItem.get());

                                                // 螺旋丸
                                                output.m_246326_(ModItem.DayuSpiralPillItem.get());

                                                // Follows DayuSpiralPillItem so both item forms sit
                                                // next to each other.
                                                output.m_246326_(ModItem.SpiralPillShurikenItem.get());

                                                // Four headbands then four chestplates, by the
                                                // suffix of each name, each added once.
                                                output.m_246326_(ModItem.HEADBAND_BLUE.get());
                                                output.m_246326_(ModItem.HEADBAND_BLACK.get());
                                                output.m_246326_(ModItem.HEADBAND_RED.get());
                                                output.m_246326_(ModItem.HEADBAND_ERDAI.get());
                                                output.m_246326_(ModItem.CHESTPLATE_GREEN.get());
                                                output.m_246326_(ModItem.CHESTPLATE_BLACK.get());
                                                output.m_246326_(ModItem.CHESTPLATE_RED.get());
                                                output.m_246326_(ModItem.CHESTPLATE_ERDAI.get());
                                                output.m_246326_(ModItem.SPIRALPILLSITEM.get());

                                                // The final four entries close the listing; anything
                                                // added after them shows at the end of the tab.
                                                output.m_246326_(ModItem.GetUchihaTalentItem.get());
                                                output.m_246326_(ModItem.QianShouTalentItem.get());
                                                output.m_246326_(ModItem.XuanWoTalentItem.get());
                                                output.m_246326_(ModItem.SharinganEvolveItem.get());
                                        })
                                        .m_257652_());

        /**
         * Hooks the deferred register into the given bus; without this call the tab is never
         * registered and none of the lambdas above ever run.
         */
        public static void register(IEventBus eventBus) {
                ITEM_TABS.register(eventBus);
        }
}
