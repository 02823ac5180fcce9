/*
 * Static helpers that find entities near a point or along a ray, fetch the local client renderer,
 * model and custom render layers, test whether a target is in front of an entity, and decide
 * whether one entity should skip acting on another. The methods share no state and each call reads
 * the world or renderer afresh. The renderer helpers go through the client Minecraft instance, so
 * they need the client classes present. getEntityByUUID resolves only on a ServerLevel. needNotDo
 * applies every ownership and chakra rule of needNotDoNotCheckWall in the same order, then adds a
 * block ray test between the two entities' eye positions.
 */
package com.quavetec.hyrz.helper;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.entity.entities.jutsu.SharkJutsuEntity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooEntity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade2Entity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade3Entity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade4Entity;
import com.quavetec.hyrz.entity.entities.jutsu.WoodHumanEntity;
import com.quavetec.hyrz.layer.layers.SixWayBodyLayer;
import com.quavetec.hyrz.layer.layers.SusanooLayer;
import com.quavetec.hyrz.layer.layers.XieLunYanLayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class SelectHelper {


    /**
     * The first call on a player whose persistent tag fails m_128441_("first") writes the "first"
     * flag and returns true. Because that flag is now written into the same tag, later calls on it
     * take the else branch and return false.
     */
    public static boolean isFirstJoin(Player player) {
        CompoundTag playerData = player.getPersistentData();
        if (!playerData.m_128441_("first")) {
            playerData.m_128379_("first", true);
            return true;
        } else {
            return false;
        }
    }


    /**
     * The search area is a cube of half-width range centred on (x, y, z). For range 5 at (0, 64,
     * 0) it spans (-5, 59, -5) to (5, 69, 5). Corners reach about 8.66 blocks out (5 times the
     * square root of 3), so the area is not a sphere. Non-Player living entities are copied into a
     * new list, and the query result itself is left as returned.
     */
    public static List<LivingEntity> getEntitiesNotPlayerAround(Level world, double x, double y, double z, double range) {
        AABB aabb = new AABB(x - range, y - range, z - range, x + range, y + range, z + range);
        List<LivingEntity> entities = world.m_45976_(LivingEntity.class, aabb);
        List<LivingEntity> mid = new ArrayList<>();
        for (LivingEntity entity : entities) {
            if (!(entity instanceof Player)) {
                mid.add(entity);
            }
        }

        return mid;
    }

    /**
     * Uses the same cube as getEntitiesNotPlayerAround, but the query is typed to Player, so only
     * players come back.
     */
    public static List<Player> getAroundPlayer(Level world, double x, double y, double z, double range) {
        AABB aabb = new AABB(x - range, y - range, z - range, x + range, y + range, z + range);
        return world.m_45976_(Player.class, aabb);
    }

    /**
     * Uses the same cube as getEntitiesNotPlayerAround, with players kept in the result.
     */
    public static List<LivingEntity> getEntitiesAround(Level world, double x, double y, double z, double range) {
        AABB aabb = new AABB(x - range, y - range, z - range, x + range, y + range, z + range);
        return world.m_45976_(LivingEntity.class, aabb);
    }

    /**
     * Uses the same cube, typed to Entity, so non-living entities such as projectiles are included
     * as well.
     */
    public static List<Entity> getAllEntitiesAround(Level world, double x, double y, double z, double range) {
        AABB aabb = new AABB(x - range, y - range, z - range, x + range, y + range, z + range);
        return world.m_45976_(Entity.class, aabb);

    }

    /**
     * Asks the client render dispatcher for this player's renderer and returns the
     * ResourceLocation that renderer reports for the player through m_5478_.
     */
    public static ResourceLocation getPlayerResourceLocation(Player player) {
        EntityRenderDispatcher renderManager = Minecraft.m_91087_().m_91290_();
        EntityRenderer<? super Player> playerRenderer = renderManager.m_114382_(player);
        return playerRenderer.m_5478_(player);
    }

    /**
     * Returned raw so callers can cast it freely. It needs a running client, because it starts
     * from the Minecraft instance.
     */
    public static EntityRenderer getPlayerEntityRenderer(Player player) {
        EntityRenderDispatcher renderManager = Minecraft.m_91087_().m_91290_();
        return renderManager.m_114382_(player);
    }

    /**
     * The cast is unchecked. If the renderer is not a PlayerRenderer, this throws
     * ClassCastException. The three layer lookups below test with instanceof instead.
     */
    public static PlayerModel<AbstractClientPlayer> getPlayerModel(Player player) {
        EntityRenderer entityRenderer = getPlayerEntityRenderer(player);
        PlayerRenderer playerRenderer = (PlayerRenderer) entityRenderer;
        return playerRenderer.m_7200_();
    }

    /**
     * Returns the first SixWayBodyLayer in the player's renderer layer list. It returns null when
     * there is no renderer, the renderer is not a PlayerRenderer, the list is null or empty, no
     * layer matches, or the reflective read fails.
     */
    public static SixWayBodyLayer getSixWayBodyLayer(Player player) {
        EntityRenderer entityRenderer = getPlayerEntityRenderer(player);
        if (entityRenderer == null) {
            return null;
        }
        if (entityRenderer instanceof PlayerRenderer) {
            PlayerRenderer playerRenderer = (PlayerRenderer) entityRenderer;
            try {
                // The walk climbs from the concrete renderer class to LivingEntityRenderer,
                // because getDeclaredField only sees fields declared on that exact class, not
                // inherited ones.
                Class<?> rendererClass = playerRenderer.getClass();
                while (rendererClass != Object.class) {
                    if (rendererClass == LivingEntityRenderer.class) {
                        Field layersField = rendererClass.getDeclaredField("f_115291_");
                        layersField.setAccessible(true);
                        // The list is read on each call and not cached, so layers added to the
                        // renderer after startup are still found.
                        List<RenderLayer> layers = (List<RenderLayer>) layersField.get(playerRenderer);
                        if (layers != null && layers.size() > 0) {
                            for (int i = 0; i < layers.size(); i++) {
                                if (layers.get(i) instanceof SixWayBodyLayer) {
                                    return (SixWayBodyLayer) layers.get(i);
                                }
                            }
                        }
                    }
                    // After LivingEntityRenderer is checked without a match, the loop keeps
                    // climbing until Object and then ends in the null return.
                    rendererClass = rendererClass.getSuperclass();
                }

                return null;

            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }

    /**
     * Uses the same reflective search as getSixWayBodyLayer but matches XieLunYanLayer. A change
     * to the field lookup has to be repeated in all three copies.
     */
    public static XieLunYanLayer getXieLunYanLayer(Player player) {
        EntityRenderer entityRenderer = getPlayerEntityRenderer(player);
        if (entityRenderer == null) {
            return null;
        }
        if (entityRenderer instanceof PlayerRenderer) {
            PlayerRenderer playerRenderer = (PlayerRenderer) entityRenderer;
            try {
                Class<?> rendererClass = playerRenderer.getClass();
                while (rendererClass != Object.class) {
                    if (rendererClass == LivingEntityRenderer.class) {
                        Field layersField = rendererClass.getDeclaredField("f_115291_");
                        layersField.setAccessible(true);
                        List<RenderLayer> layers = (List<RenderLayer>) layersField.get(playerRenderer);
                        if (layers != null && layers.size() > 0) {
                            for (int i = 0; i < layers.size(); i++) {
                                if (layers.get(i) instanceof XieLunYanLayer) {
                                    return (XieLunYanLayer) layers.get(i);
                                }
                            }
                        }
                    }
                    rendererClass = rendererClass.getSuperclass();
                }

                return null;

            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }


    /**
     * Uses the same reflective search again, returning the first SusanooLayer found.
     */
    public static SusanooLayer getSusanooLayer(Player player) {
        EntityRenderer entityRenderer = getPlayerEntityRenderer(player);
        if (entityRenderer == null) {
            return null;
        }
        if (entityRenderer instanceof PlayerRenderer) {
            PlayerRenderer playerRenderer = (PlayerRenderer) entityRenderer;
            try {
                Class<?> rendererClass = playerRenderer.getClass();
                while (rendererClass != Object.class) {
                    if (rendererClass == LivingEntityRenderer.class) {
                        Field layersField = rendererClass.getDeclaredField("f_115291_");
                        layersField.setAccessible(true);
                        List<RenderLayer> layers = (List<RenderLayer>) layersField.get(playerRenderer);
                        if (layers != null && layers.size() > 0) {
                            for (int i = 0; i < layers.size(); i++) {
                                if (layers.get(i) instanceof SusanooLayer) {
                                    return (SusanooLayer) layers.get(i);
                                }
                            }
                        }
                    }
                    rendererClass = rendererClass.getSuperclass();
                }

                return null;

            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }


    /**
     * The start point is the player's position with m_20192_ added to y. The end point is the
     * target's base position, not its eyes. The direction is passed through m_82541_ and then
     * dotted with m_20154_.
     */
    public static boolean isEntityInView(LivingEntity player, LivingEntity targetEntity) {
        Vec3 playerPos = new Vec3(player.m_20185_(), player.m_20186_() + player.m_20192_(), player.m_20189_());
        Vec3 playerLookVec = player.m_20154_();
        Vec3 targetPos = new Vec3(targetEntity.m_20185_(), targetEntity.m_20186_(), targetEntity.m_20189_());
        Vec3 toTargetVec = targetPos.m_82546_(playerPos);
        toTargetVec = toTargetVec.m_82541_();
        double dotProduct = toTargetVec.m_82526_(playerLookVec);
        // If both vectors are unit length, the dot product is the cosine of the angle between
        // them. The 0.4 cutoff then accepts targets within about 66.4 degrees of the look
        // direction. A target straight ahead gives 1, one directly beside gives 0, and one behind
        // gives a negative value.
        return dotProduct > 0.4;
    }

    /**
     * Returns true when entity should leave targetEntity alone. The cases are a null argument, the
     * same UUID, projectiles sharing a shooter, one owning the other, a shared owner, or a target
     * side whose max chakra is at least 1.5 times the acting side's. It returns false only when
     * every rule fails.
     */
    public static boolean needNotDoNotCheckWall(Entity entity, Entity targetEntity) {
        if (entity == null || targetEntity == null) {
            return true;
        }

        Entity ownerEntity = null;
        Entity targetOwnerEntity = null;
        UUID self = entity.m_20148_();
        UUID target = targetEntity.m_20148_();
        UUID targetOwner = null;

        UUID owner = null;
        if (self.equals(target)) {
            return true;
        }

        // Two projectiles are skipped only when both report a non-null shooter through m_19749_
        // and the two shooters' UUIDs match.
        if (targetEntity instanceof AbstractHurtingProjectile) {
            AbstractHurtingProjectile abP = (AbstractHurtingProjectile) targetEntity;
            if (abP.m_19749_() != null) {
                if (entity instanceof AbstractHurtingProjectile) {
                    AbstractHurtingProjectile selfAbP = (AbstractHurtingProjectile) entity;
                    if (selfAbP.m_19749_() != null) {
                        if (abP.m_19749_().m_20148_().equals(selfAbP.m_19749_().m_20148_())) {
                            return true;
                        }
                    }

                }
            }

        }

        // Resolving the target's owner starts with a projectile's shooter. The later sources
        // overwrite targetOwner in turn, and self is compared after each one.
        if (targetEntity instanceof AbstractHurtingProjectile) {
            AbstractHurtingProjectile abP = (AbstractHurtingProjectile) targetEntity;
            if (abP.m_19749_() != null) {
                targetOwnerEntity = abP.m_19749_();
                targetOwner = targetOwnerEntity.m_20148_();
            }
        }

        // self.equals(null) is false, so a target with no owner resolved yet falls through to the
        // next source.
        if (self.equals(targetOwner)) {
            return true;
        }


        // The owner entity and the owner UUID are read separately, so targetOwner can be set while
        // targetOwnerEntity is null. The chakra checks below test the entity for null before using
        // it.
        if (targetEntity instanceof TamableAnimal) {

            TamableAnimal animal = (TamableAnimal) targetEntity;
            targetOwnerEntity = animal.m_269323_();
            targetOwner = animal.m_21805_();

        }

        if (self.equals(targetOwner)) {
            return true;
        }

        // A SharkJutsuEntity supplies its owner through getOwner and reads the UUID from its
        // ownerUUID field.
        if (targetEntity instanceof SharkJutsuEntity) {
            SharkJutsuEntity sharkJutsu = (SharkJutsuEntity) targetEntity;
            targetOwnerEntity = sharkJutsu.getOwner();
            targetOwner = sharkJutsu.ownerUUID;
        }

        if (self.equals(targetOwner)) {
            return true;
        }


        // m_6688_ is checked last and, when non-null, replaces whatever owner the earlier sources
        // set.
        if (targetEntity.m_6688_() != null) {
            targetOwnerEntity = targetEntity.m_6688_();
            targetOwner = targetOwnerEntity.m_20148_();
        }

        if (self.equals(targetOwner)) {
            return true;
        }


        // This mirrors the target side. It resolves the acting entity's owner through the same
        // four sources and checks after each one whether that owner is the target.
        if (entity instanceof AbstractHurtingProjectile) {
            AbstractHurtingProjectile abP = (AbstractHurtingProjectile) entity;
            if (abP.m_19749_() != null) {
                ownerEntity = abP.m_19749_();
                owner = ownerEntity.m_20148_();
            }
        }

        if (target.equals(owner)) {
            return true;
        }

        if (entity instanceof TamableAnimal) {
            TamableAnimal animal = (TamableAnimal) entity;
            ownerEntity = animal.m_269323_();
            owner = animal.m_21805_();
        }

        if (target.equals(owner)) {
            return true;
        }


        if (entity instanceof SharkJutsuEntity) {
            SharkJutsuEntity sharkJutsu = (SharkJutsuEntity) entity;
            ownerEntity = sharkJutsu.getOwner();
            owner = sharkJutsu.ownerUUID;
        }

        if (target.equals(owner)) {
            return true;
        }


        if (entity.m_6688_() != null) {
            ownerEntity = entity.m_6688_();
            owner = ownerEntity.m_20148_();
        }


        if (target.equals(owner)) {
            return true;
        }


        // Two entities with the same resolved owner UUID are treated as allies. Both UUIDs must be
        // non-null for this to match.
        if (targetOwner != null && owner != null) {
            if (targetOwner.equals(owner)) {
                return true;
            }
        }

        // The chakra rule is applied to four pairings: target owner against entity, target owner
        // against entity owner, target against entity, and target against entity owner. It
        // compares only players' max chakra from NinjaPowerManager.
        if (targetOwnerEntity != null) {
            if (targetOwnerEntity instanceof Player && entity instanceof Player) {
                Player targetPlayer = (Player) targetOwnerEntity;
                Player player = (Player) entity;

                int targetChakra = NinjaPowerManager.getMaxChakra(targetPlayer);
                int selfChakra = NinjaPowerManager.getMaxChakra(player);

                // The int is multiplied by a float, so the comparison is done in float. With
                // selfChakra 100 the bar is 150.0: a target at 150 matches and one at 149 does
                // not. With selfChakra 0, any target with a non-negative max chakra matches.
                if (targetChakra >= selfChakra * 1.5f) {
                    return true;
                }

            }
        }
        // This pairing applies when both resolved owners are players, for example two summons or
        // projectiles from different players.
        if (targetOwnerEntity != null && ownerEntity != null) {
            if (targetOwnerEntity instanceof Player && ownerEntity instanceof Player) {
                Player targetPlayer = (Player) targetOwnerEntity;
                Player player = (Player) ownerEntity;

                int targetChakra = NinjaPowerManager.getMaxChakra(targetPlayer);
                int selfChakra = NinjaPowerManager.getMaxChakra(player);

                if (targetChakra >= selfChakra * 1.5f) {
                    return true;
                }

            }
        }

        // This pairing compares the two entities directly when both are players.
        if (targetEntity instanceof Player && entity instanceof Player) {
            Player targetPlayer = (Player) targetEntity;
            Player player = (Player) entity;

            int targetChakra = NinjaPowerManager.getMaxChakra(targetPlayer);
            int selfChakra = NinjaPowerManager.getMaxChakra(player);

            if (targetChakra >= selfChakra * 1.5f) {
                return true;
            }
        }

        // This pairing compares a target player against the player who owns the acting entity.
        if (ownerEntity != null && targetEntity instanceof Player) {
            if (targetEntity instanceof Player && ownerEntity instanceof Player) {
                Player targetPlayer = (Player) targetEntity;
                Player player = (Player) ownerEntity;

                int targetChakra = NinjaPowerManager.getMaxChakra(targetPlayer);
                int selfChakra = NinjaPowerManager.getMaxChakra(player);

                if (targetChakra >= selfChakra * 1.5f) {
                    return true;
                }

            }
        }

        return false;
    }


    /**
     * Runs every rule of needNotDoNotCheckWall in the same order, and any match returns true at
     * once. Only when none match does it ray-trace between the two eye positions. It then returns
     * true when a block stands between the two entities.
     */
    public static boolean needNotDo(Entity entity, Entity targetEntity) {
        if (entity == null || targetEntity == null) {
            return true;
        }

        Entity ownerEntity = null;
        Entity targetOwnerEntity = null;
        UUID self = entity.m_20148_();
        UUID target = targetEntity.m_20148_();
        UUID targetOwner = null;

        UUID owner = null;
        if (self.equals(target)) {
            return true;
        }

        if (targetEntity instanceof AbstractHurtingProjectile) {
            AbstractHurtingProjectile abP = (AbstractHurtingProjectile) targetEntity;
            if (abP.m_19749_() != null) {
                if (entity instanceof AbstractHurtingProjectile) {
                    AbstractHurtingProjectile selfAbP = (AbstractHurtingProjectile) entity;
                    if (selfAbP.m_19749_() != null) {
                        if (abP.m_19749_().m_20148_().equals(selfAbP.m_19749_().m_20148_())) {
                            return true;
                        }
                    }

                }
            }

        }

        if (targetEntity instanceof AbstractHurtingProjectile) {
            AbstractHurtingProjectile abP = (AbstractHurtingProjectile) targetEntity;
            if (abP.m_19749_() != null) {
                targetOwnerEntity = abP.m_19749_();
                targetOwner = targetOwnerEntity.m_20148_();
            }
        }

        if (self.equals(targetOwner)) {
            return true;
        }


        if (targetEntity instanceof TamableAnimal) {

            TamableAnimal animal = (TamableAnimal) targetEntity;
            targetOwnerEntity = animal.m_269323_();
            targetOwner = animal.m_21805_();

        }

        if (self.equals(targetOwner)) {
            return true;
        }

        if (targetEntity instanceof SharkJutsuEntity) {
            SharkJutsuEntity sharkJutsu = (SharkJutsuEntity) targetEntity;
            targetOwnerEntity = sharkJutsu.getOwner();
            targetOwner = sharkJutsu.ownerUUID;
        }

        if (self.equals(targetOwner)) {
            return true;
        }


        if (targetEntity.m_6688_() != null) {
            targetOwnerEntity = targetEntity.m_6688_();
            targetOwner = targetOwnerEntity.m_20148_();
        }

        if (self.equals(targetOwner)) {
            return true;
        }


        if (entity instanceof AbstractHurtingProjectile) {
            AbstractHurtingProjectile abP = (AbstractHurtingProjectile) entity;
            if (abP.m_19749_() != null) {
                ownerEntity = abP.m_19749_();
                owner = ownerEntity.m_20148_();
            }
        }

        if (target.equals(owner)) {
            return true;
        }

        if (entity instanceof TamableAnimal) {
            TamableAnimal animal = (TamableAnimal) entity;
            ownerEntity = animal.m_269323_();
            owner = animal.m_21805_();
        }

        if (target.equals(owner)) {
            return true;
        }


        if (entity instanceof SharkJutsuEntity) {
            SharkJutsuEntity sharkJutsu = (SharkJutsuEntity) entity;
            ownerEntity = sharkJutsu.getOwner();
            owner = sharkJutsu.ownerUUID;
        }

        if (target.equals(owner)) {
            return true;
        }


        if (entity.m_6688_() != null) {
            ownerEntity = entity.m_6688_();
            owner = ownerEntity.m_20148_();
        }


        if (target.equals(owner)) {
            return true;
        }


        if (targetOwner != null && owner != null) {
            if (targetOwner.equals(owner)) {
                return true;
            }
        }

        if (targetOwnerEntity != null) {
            if (targetOwnerEntity instanceof Player && entity instanceof Player) {
                Player targetPlayer = (Player) targetOwnerEntity;
                Player player = (Player) entity;

                int targetChakra = NinjaPowerManager.getMaxChakra(targetPlayer);
                int selfChakra = NinjaPowerManager.getMaxChakra(player);

                if (targetChakra >= selfChakra * 1.5f) {
                    return true;
                }

            }
        }
        if (targetOwnerEntity != null && ownerEntity != null) {
            if (targetOwnerEntity instanceof Player && ownerEntity instanceof Player) {
                Player targetPlayer = (Player) targetOwnerEntity;
                Player player = (Player) ownerEntity;

                int targetChakra = NinjaPowerManager.getMaxChakra(targetPlayer);
                int selfChakra = NinjaPowerManager.getMaxChakra(player);

                if (targetChakra >= selfChakra * 1.5f) {
                    return true;
                }

            }
        }

        if (targetEntity instanceof Player && entity instanceof Player) {
            Player targetPlayer = (Player) targetEntity;
            Player player = (Player) entity;

            int targetChakra = NinjaPowerManager.getMaxChakra(targetPlayer);
            int selfChakra = NinjaPowerManager.getMaxChakra(player);

            if (targetChakra >= selfChakra * 1.5f) {
                return true;
            }
        }

        if (ownerEntity != null && targetEntity instanceof Player) {
            if (targetEntity instanceof Player && ownerEntity instanceof Player) {
                Player targetPlayer = (Player) targetEntity;
                Player player = (Player) ownerEntity;

                int targetChakra = NinjaPowerManager.getMaxChakra(targetPlayer);
                int selfChakra = NinjaPowerManager.getMaxChakra(player);

                if (targetChakra >= selfChakra * 1.5f) {
                    return true;
                }

            }
        }


        Vec3 selfPos = entity.m_146892_(); // 获取实体的眼睛位置
        Vec3 targetPos = targetEntity.m_146892_(); // 获取目标实体的眼睛位置
        double distance = targetPos.m_82554_(selfPos); // 计算两个位置之间的距离
        // The clip uses collider shapes and ignores fluids, so water never counts as cover. A hit
        // at exactly the eye-to-eye distance is not less than it, so that case counts as clear.
        Level world = entity.m_9236_(); // 获取世界对象

        // 执行射线追踪
        BlockHitResult blockHitResult = world.m_45547_(new ClipContext(
                selfPos,
                targetPos,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                entity
        ));

        // 如果击中的方块距离小于实体和目标之间的距离，说明实体和目标之间有方块阻挡
        return blockHitResult != null && blockHitResult.m_82450_() != null && blockHitResult.m_82450_().m_82554_(selfPos) < distance;
    }


    /**
     * A null UUID or a non-server Level returns null without any lookup. Only a ServerLevel is
     * asked through m_8791_.
     */
    public static Entity getEntityByUUID(UUID uuid, Level world) {
        if (uuid != null && (world instanceof ServerLevel)) {
            return ((ServerLevel) world).m_8791_(uuid);
        } else {
            return null;
        }
    }


    /**
     * Calls selfJump on the first matching type and returns. SusanooGrade4Entity jumps only when
     * m_20096_ is true; otherwise control falls on to the WoodHumanEntity test. Any other entity
     * is ignored.
     */
    public static void tryJumpModEntity(Entity entity) {
        if (entity instanceof SusanooEntity) {
            SusanooEntity susanooEntity = (SusanooEntity) entity;
            susanooEntity.selfJump();
            return;
        }
        if (entity instanceof SusanooGrade2Entity) {
            SusanooGrade2Entity susanooGrade2Entity = (SusanooGrade2Entity) entity;
            susanooGrade2Entity.selfJump();
            return;
        }


        if (entity instanceof SusanooGrade3Entity) {
            SusanooGrade3Entity susanooGrade3 = (SusanooGrade3Entity) entity;
            susanooGrade3.selfJump();
            return;
        }

        if (entity instanceof SusanooGrade4Entity) {
            SusanooGrade4Entity susanooGrade4 = (SusanooGrade4Entity) entity;
            if (susanooGrade4.m_20096_()) {
                susanooGrade4.selfJump();
                return;
            }
        }


        if (entity instanceof WoodHumanEntity) {
            WoodHumanEntity woodHumanEntity = (WoodHumanEntity) entity;
            woodHumanEntity.selfJump();
            return;
        }


    }


    /**
     * Ray-traces from startPos toward endPos against block colliders and cuts the segment at the
     * stopping point. It then returns the candidate entity whose box the cut segment meets closest
     * to startPos, or null if none meets it. Candidates are those m_6249_ returns for the caller
     * and box that also pass m_6087_ and m_6084_.
     */
    public static Entity tryGetEntityByHitResult(Vec3 startPos,
                                                 Vec3 endPos,
                                                 Entity entity) {


        Level world = entity.m_9236_();
        BlockHitResult blockHitResult = world.m_45547_(new ClipContext(
                startPos,
                endPos,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                entity
        ));

        // Reassigning endPos here makes entities behind the first block unreachable. It also makes
        // the segment tests below use the shortened line.
        endPos = blockHitResult.m_82450_();
        // The search box is the caller entity's bounding box combined through m_82369_ with the
        // start-to-end offset. It is built from the caller's box, not from startPos.
        AABB range = entity.m_20191_().m_82369_(endPos.m_82546_(startPos));
        List<EntityHitResult> hits = new ArrayList<>();

        List<? extends Entity> entities = world.m_6249_(entity, range, (entity1) -> {
            return entity1.m_6087_() && entity1.m_6084_();
        });

        for (Entity e : entities) {
            // m_82371_ yields an Optional point where the segment crosses the entity's box. An
            // empty result becomes null, and that entity is skipped.
            Vec3 pos = e.m_20191_().m_82371_(startPos, endPos).orElse(null);
            if (pos != null) {
                EntityHitResult entityHitResult = new EntityHitResult(e, pos);
                hits.add(entityHitResult);
            }
        }

        if (!hits.isEmpty()) {
            // The sort uses the squared distance from startPos to each crossing point, in
            // ascending order, so the first element is the nearest crossing.
            hits.sort((o1, o2) -> {
                return
                        (o1.m_82450_().m_82557_(startPos) < o2.m_82450_().m_82557_(startPos) ? -1 : 1);
            });

            // hits is known to be non-empty inside this branch, so this always takes element 0,
            // the nearest one.
            EntityHitResult hitResult = hits.size() > 0 ? hits.get(0) : null;
            if (hitResult != null) {
                return hitResult.m_82443_();
            }
        }

        return null;
    }


    /**
     * Returns where a ray from startPos along lookVec, up to maxDistance, stops against block
     * colliders; fluids are ignored. For example, start (0, 64, 0), look (0, 0, 1) and maxDistance
     * 20 aim at (0, 64, 20). A collider face at z = 8 would stop the ray there.
     */
    public static Vec3 getLookVec3Pos(Entity entity, double maxDistance, Vec3 lookVec, Vec3 startPos) {
        Vec3 endPos = startPos.m_82549_(lookVec.m_82490_(maxDistance));
        Level world = entity.m_9236_();
        BlockHitResult blockHitResult = world.m_45547_(new ClipContext(
                startPos,
                endPos,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                entity
        ));
        return blockHitResult.m_82450_();
    }

    /**
     * Works in three stages. It ray-traces along lookVec to the first block, gathers living
     * entities in a cube around that point, then keeps only candidates with a clear line from
     * startPos. Every living, alive entity that line crosses is collected once. It returns null,
     * not an empty list, when nothing is collected.
     */
    public static List<LivingEntity> tryGetLivingEntitiesByHitResult(double range,
                                                                    double maxDistance,
                                                                    Vec3 lookVec,
                                                                    Vec3 startPos,
                                                                    Entity entity) {

        Vec3 endPos = startPos.m_82549_(lookVec.m_82490_(maxDistance));
        Level world = entity.m_9236_();
        BlockHitResult blockHitResult = world.m_45547_(new ClipContext(
                startPos,
                endPos,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                entity
        ));
        endPos = blockHitResult.m_82450_();


        // The cube has half-width range around the block stop point. With range 3 and a stop point
        // at (10, 64, 0), it spans (7, 61, -3) to (13, 67, 3).
        AABB aabb = new AABB(endPos.f_82479_ - range, endPos.f_82480_ - range, endPos.f_82481_ - range, endPos.f_82479_ + range, endPos.f_82480_ + range, endPos.f_82481_ + range);

        List<LivingEntity> entities = world.m_45976_(LivingEntity.class, aabb);
        if (entities != null && entities.size() > 0) {
            List<LivingEntity> hits = new ArrayList<>();

            for (int i = 0; i < entities.size(); i++) {
                // endPos is reused here and now points at the centre of the candidate's block
                // position from m_20183_ and m_252807_, not at its eyes.
                endPos = entities.get(i).m_20183_().m_252807_();
                blockHitResult = world.m_45547_(new ClipContext(
                        startPos,
                        endPos,
                        ClipContext.Block.COLLIDER,
                        ClipContext.Fluid.NONE,
                        entity
                ));


                // 只处理与起点之间没有方块阻挡的实体
                if (!(blockHitResult.m_82450_().m_82554_(startPos) < endPos.m_82554_(startPos))) {

                    // When the line is clear, the method adds every living entity whose box the
                    // start-to-candidate segment crosses, not only the candidate. Entities
                    // standing in the line are therefore collected too. contains keeps each entity
                    // once, and m_6084_ drops the rest.
                    AABB rangeAABB = entity.m_20191_().m_82369_(endPos.m_82546_(startPos));
                    List<? extends LivingEntity> backs = world.m_45976_(LivingEntity.class, rangeAABB);
                    for (LivingEntity e : backs) {
                        Vec3 pos = e.m_20191_().m_82371_(startPos, endPos).orElse(null);
                        if (pos != null) {
                            if (!hits.contains(e)) {
                                if (e.m_6084_()) {
                                    hits.add(e);
                                }

                            }
                        }
                    }
                }

            }
            // An empty hits list falls through to the null return below, so callers must handle
            // null rather than an empty list.
            if (!hits.isEmpty()) {
                return hits;
            }
        }


        return null;
    }


}
