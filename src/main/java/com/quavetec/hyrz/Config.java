/*
 * Holds the mod's settings. A static block builds a ForgeConfigSpec with eight entries, each with
 * a default and, for the numeric ones, a range, and publishes it as MOD_CONFIG. The class listens
 * on the mod event bus for the Loading and Reloading config events and answers both by calling
 * loadVariables. That method copies every spec value into a matching public static field. Other
 * code reads those plain fields, so they hold the defaults written here until the first load event
 * and are refreshed on each reload.
 */
package com.quavetec.hyrz;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = HyrzMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    /**
     * Assigned once, at the end of the static block, and holds all eight entries defined there.
     */
    public static final ForgeConfigSpec MOD_CONFIG;

    //1.配置项变量设置
    public static boolean ExplosionDestroysType = false;
    public static boolean WhenDieKeepNinjaData = true;
    public static int OtherBodyCount = 3;
    public static int ExerciseAddChakraNeedClock = 50;
    public static double OpenCommonEye = 0.5;
    public static double OpenKaleidoscopeEye = 0.2;
    public static boolean QXTalentGiveEffect = true;
    public static boolean UseNajaRunAnimation = true;

    //1.1配置项逻辑变量设置
    private static final ForgeConfigSpec.BooleanValue explosionDestroysType;
    private static final ForgeConfigSpec.BooleanValue whenDieKeepNinjaData;
    private static final ForgeConfigSpec.IntValue otherBodyCount;
    private static final ForgeConfigSpec.IntValue exerciseAddChakraNeedClock;
    private static final ForgeConfigSpec.DoubleValue openCommonEye;
    private static final ForgeConfigSpec.DoubleValue openKaleidoscopeEye;
    private static final ForgeConfigSpec.BooleanValue qxTalentGiveEffect;
    private static final ForgeConfigSpec.BooleanValue useNajaRunAnimation;



    /**
     * Must stay above the static block, because static initializers run top to bottom and the
     * block calls into this builder.
     */
    private static final ForgeConfigSpec.Builder CONFIG_BUILDER = new ForgeConfigSpec.Builder();

    // 初始化配置
    static {
        explosionDestroysType = CONFIG_BUILDER
                .comment("爆炸是否会破坏方块")
                .define("explosionfestroystype", false);
        whenDieKeepNinjaData = CONFIG_BUILDER
                .comment("死亡后是否保留忍者数据")
                .define("whendiekeepninjadata", true);
        otherBodyCount = CONFIG_BUILDER
                .comment("分身术默认召唤几个分身")
                .defineInRange("otherbodycount", 3, 0, Integer.MAX_VALUE);
        exerciseAddChakraNeedClock = CONFIG_BUILDER
                .comment("锻炼增加查克拉的阀值")
                .defineInRange("exerciseaddchakraneedclock", 50, 0, Integer.MAX_VALUE);
        openCommonEye = CONFIG_BUILDER
                .comment("万花筒以下的写轮眼开眼概率")
                .defineInRange("openCommonEye", 0.5, 0.1, 1.001);
        openKaleidoscopeEye = CONFIG_BUILDER
                .comment("万花筒开眼概率")
                .defineInRange("openKaleidoscopeEye", 0.2, 0.1, 1.001);
        qxTalentGiveEffect = CONFIG_BUILDER
                .comment("千手、旋涡体质是否给予buff")
                .define("qx_talent_give_effect", true);
        useNajaRunAnimation = CONFIG_BUILDER
                .comment("是否使用忍者跑动画")
                .define("use_naja_run_animation", true);

        // build() closes the builder, so an entry defined after this line would not be part of
        // MOD_CONFIG.
        MOD_CONFIG = CONFIG_BUILDER.build();
    }

    // 检查物品名是否为已注册的物品
    private static boolean validateItemName(final Object obj)
    {
        return obj instanceof final String itemName && ForgeRegistries.ITEMS.containsKey(new ResourceLocation(itemName));
    }

    //获取配置文件变量
    public static void loadVariables() {
         ExplosionDestroysType = explosionDestroysType.get();
         WhenDieKeepNinjaData = whenDieKeepNinjaData.get();
         OtherBodyCount = otherBodyCount.get();
         ExerciseAddChakraNeedClock = exerciseAddChakraNeedClock.get();
         OpenCommonEye = openCommonEye.get();
         OpenKaleidoscopeEye = openKaleidoscopeEye.get();
         QXTalentGiveEffect = qxTalentGiveEffect.get();
         UseNajaRunAnimation = useNajaRunAnimation.get();
    }

    @SubscribeEvent
    public static void onLoad(final ModConfigEvent.Loading configEvent)
    {
        //加载方法写在这里
        loadVariables();
    }

    @SubscribeEvent
    public static void onReload(final ModConfigEvent.Reloading configEvent)
    {
        //加载方法写在这里
        loadVariables();
    }
}
