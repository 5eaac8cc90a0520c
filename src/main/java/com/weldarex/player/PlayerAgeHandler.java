/*
 * Keeps an age value attached to each player, counts it down over real time and kills the player
 * when it reaches zero. init registers server events that record or clear the shared currentServer
 * reference, create the value on join and carry it over or reset it on death respawn. It then
 * starts a single background timer, which every thirty minutes hands tickAges to the server thread
 * to lower each online player's age by one. The public add, set and get methods run their player
 * reads and writes on the server thread through callOnMainThread.
 */
package com.weldarex.player;

import com.weldarex.component.EntityAgeData;
import com.weldarex.component.EntityKarmaData;
import com.weldarex.component.tmwComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1928;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class PlayerAgeHandler {

    public static final int MAX_AGE = Integer.MAX_VALUE;
    private static final int INITIAL_MIN = 50;
    private static final int INITIAL_MAX = 100;
    private static final long DECAY_PERIOD_MINUTES = 30;
    private static final long MAIN_THREAD_TIMEOUT_SECONDS = 10;

    /**
     * One daemon worker runs only the decay timer and does not keep the JVM alive on its own.
     */
    private static final ScheduledExecutorService scheduler = new ScheduledThreadPoolExecutor(1, r -> {
        Thread t = new Thread(r, "PlayerAgeHandler_Scheduler");
        t.setDaemon(true);
        return t;
    });

    // 保存当前服务器实例（由 SERVER_STARTED / SERVER_STOPPED 事件设置）
    private static volatile MinecraftServer currentServer;

    /**
     * Run once, before the server starts: SERVER_STARTED registered after startup would never
     * record the server, and a second call would schedule a second decay timer.
     */
    public static void init() {
        // 服务器启动时记录引用
        ServerLifecycleEvents.SERVER_STARTED.register((ServerLifecycleEvents.ServerStarted) server -> {
            currentServer = server;
        });

        // 服务器停止时清理引用
        ServerLifecycleEvents.SERVER_STOPPED.register((ServerLifecycleEvents.ServerStopped) server -> {
            currentServer = null;
        });

        // 玩家加入时初始化寿元
        ServerPlayConnectionEvents.JOIN.register((ServerPlayConnectionEvents.Join) (handler, sender, ss) ->
                onPlayerJoin(handler.method_32311()));

        // 玩家断开连接时暂不清理组件
        ServerPlayConnectionEvents.DISCONNECT.register((ServerPlayConnectionEvents.Disconnect) (handler, ss) -> {
        });

        ServerPlayerEvents.AFTER_RESPAWN.register((ServerPlayerEvents.AfterRespawn) (oldPlayer, newPlayer, alive) -> {
            // 只有死亡重生才处理继承/初始化，传送等情况 alive = true，不应改动寿元
            if (alive) {
                return;
            }

            EntityAgeData oldData = oldPlayer.getAttached(tmwComponent.ENTITY_AGE_DATA);
            boolean keepInventory = oldPlayer.method_37908()
                    .method_8450()
                    .method_8355(class_1928.field_19389);

            // Age carries over only when keepInventory is on, old data exists and its age is
            // positive. Otherwise, for example with keepInventory off and age 80, the new player
            // gets a fresh random value from 50 to 100.
            if (keepInventory && oldData != null && oldData.getAge() > 0) {
                // 守恒：继承旧寿元
                newPlayer.setAttached(tmwComponent.ENTITY_AGE_DATA, oldData.copy());
            } else {
                // 非守恒：随机 50-100
                newPlayer.setAttached(tmwComponent.ENTITY_AGE_DATA,
                        new EntityAgeData(randomInitialAge()));
            }
        });

        // 启动寿元衰减定时任务
        startAgeDecayTask();
    }

    private static void onPlayerJoin(class_3222 player) {
        if (player == null) return;
        // 确保寿元组件存在
        EntityAgeData data = getOrCreateAgeData(player);
        player.setAttached(tmwComponent.ENTITY_AGE_DATA, data);

        EntityKarmaData Karma = tmwComponent.getOrCreateKarmaData(player);
        player.setAttached(tmwComponent.ENTITY_KARMA_DATA, Karma);
    }

    private static void startAgeDecayTask() {
        // The first run comes 30 minutes after init, and later runs every 30 minutes. While no
        // server is recorded, a run does nothing.
        scheduler.scheduleAtFixedRate(() -> {
            // Read once into a local so a concurrent SERVER_STOPPED setting the field to null
            // cannot affect this run.
            MinecraftServer server = currentServer;
            if (server == null) return;
            // 切换到主线程执行游戏逻辑
            server.execute(() -> tickAges(server));
        }, DECAY_PERIOD_MINUTES, DECAY_PERIOD_MINUTES, TimeUnit.MINUTES);
    }

    private static void tickAges(MinecraftServer server) {
        // Expired players are collected first and killed after the loop, so removal and killing
        // happen only once the pass over the online list is done.
        List<class_3222> expired = new ArrayList<>();
        for (class_3222 player : server.method_3760().method_14571()) {
            EntityAgeData data = getOrCreateAgeData(player);
            // Example: age 1 becomes 0, the player is shown 0 and is killed below. An age already
            // at 0 stays 0 through Math.max. A player without data first gets a random 50 to 100.
            int newAge = Math.max(0, data.getAge() - 1);
            data.setAge(newAge,player);
            player.method_43496(class_2561.method_43470("寿元：" + newAge));
            if (newAge <= 0) {
                expired.add(player);
            }
        }
        for (class_3222 player : expired) {
            removeAgeAndKill(player);
        }
    }

    // ==================== 对外 API ====================

    /**
     * 增加指定玩家(UUID)寿元，返回修改后的寿元。线程安全。
     * 如果寿元归零，将被杀死并删除组件。
     */
    public static int addPlayerAge(UUID uuid, int delta) {
        Objects.requireNonNull(uuid, "uuid");
        // Throws IllegalStateException at once when no server is recorded. An offline player also
        // ends in IllegalStateException from doAddPlayerAge, which callOnMainThread rethrows
        // unwrapped.
        ensureReady();
        return callOnMainThread(() -> doAddPlayerAge(uuid, delta), MAIN_THREAD_TIMEOUT_SECONDS);
    }

    /**
     * 设置指定玩家(UUID)寿元值。若 <=0，将被杀死并删除组件。线程安全。
     */
    public static void setPlayerAge(UUID uuid, int age) {
        Objects.requireNonNull(uuid, "uuid");
        ensureReady();
        callOnMainThread(() -> {
            doSetPlayerAge(uuid, age);
            return null;
        }, MAIN_THREAD_TIMEOUT_SECONDS);
    }

    /**
     * 获取指定玩家(UUID)寿元。若不在线或无组件，返回 0。
     * 因为要读取在线状态，必须强制切回主线程执行，避免异步线程读取不一致。
     */
    public static int getPlayerAge(UUID uuid) {
        Objects.requireNonNull(uuid, "uuid");
        MinecraftServer server = currentServer;
        if (server == null) {
            // 服务器不存在，按无玩家处理
            return 0;
        }
        // Any IllegalStateException from callOnMainThread, such as a timeout or interrupt, also
        // yields 0, the same result as an offline player. Other runtime exceptions still
        // propagate.
        try {
            return callOnMainThread(() -> {
                class_3222 player = getPlayerByUUID(uuid);
                if (player == null) return 0;
                EntityAgeData data = player.getAttached(tmwComponent.ENTITY_AGE_DATA);
                return data == null ? 0 : data.getAge();
            }, MAIN_THREAD_TIMEOUT_SECONDS);
        } catch (IllegalStateException e) {
            // 超时或中断等极端情况，降级返回0
            return 0;
        }
    }

    // ==================== 内部实现 / 辅助方法 ====================

    // 以下方法均在主线程执行（通过 callOnMainThread 包装）
    private static int doAddPlayerAge(UUID uuid, int delta) {
        class_3222 player = getPlayerByUUID(uuid);
        if (player == null) {
            throw new IllegalStateException("玩家不在线，无法修改寿元");
        }
        EntityAgeData data = getOrCreateAgeData(player);
        // Summed as long so large values do not wrap. Age 2,147,483,600 plus 100 clamps to
        // Integer.MAX_VALUE, and age 10 plus -20 clamps to 0, which kills the player.
        int newAge = clampAge((int) Math.max(0L, Math.min(Integer.MAX_VALUE, (long) data.getAge() + delta)));
        data.setAge(newAge, player);
        if (newAge <= 0) {
            removeAgeAndKill(player);
        }
        return newAge;
    }

    private static void doSetPlayerAge(UUID uuid, int age) {
        class_3222 player = getPlayerByUUID(uuid);
        if (player == null) {
            throw new IllegalStateException("玩家不在线，无法修改寿元");
        }
        EntityAgeData data = getOrCreateAgeData(player);
        // Negative ages become 0, for example -5 becomes 0, and the player is killed just as with
        // 0.
        int clamped = clampAge(age);
        data.setAge(clamped, player);
        if (clamped <= 0) {
            removeAgeAndKill(player);
        }
    }

    private static void ensureReady() {
        if (currentServer == null) {
            throw new IllegalStateException("PlayerAgeHandler 尚未初始化（服务器未启动）");
        }
    }

    private static EntityAgeData getOrCreateAgeData(class_3222 player) {
        EntityAgeData data = player.getAttached(tmwComponent.ENTITY_AGE_DATA);
        if (data == null) {
            data = new EntityAgeData(randomInitialAge());
            player.setAttached(tmwComponent.ENTITY_AGE_DATA, data);
        }
        return data;
    }

    private static int randomInitialAge() {
        // nextInt's upper bound is exclusive, so INITIAL_MAX + 1 makes 100 reachable and the range
        // is 50 to 100 inclusive.
        return ThreadLocalRandom.current().nextInt(INITIAL_MIN, INITIAL_MAX + 1);
    }

    private static int clampAge(int age) {
        return Math.max(0, Math.min(Integer.MAX_VALUE, age));
    }

    /**
     * 注意：必须在主线程调用此方法
     */
    private static class_3222 getPlayerByUUID(UUID uuid) {
        // Returns null when no server is recorded, which callers treat like an offline player.
        MinecraftServer server = currentServer;
        if (server == null) return null;
        return server.method_3760().method_14602(uuid);
    }

    /**
     * 将任务派发到主线程执行并等待结果，成功时返回结果，失败时抛出运行时异常。
     */
    private static <T> T callOnMainThread(Supplier<T> action, long timeoutSeconds) {
        MinecraftServer server = currentServer;
        if (server == null) {
            throw new IllegalStateException("MinecraftServer 未启动");
        }
        // 如果已经在主线程中，避免死锁，直接执行
        if (server.method_18854()) {
            return action.get();
        }
        CompletableFuture<T> future = new CompletableFuture<>();
        // Any Throwable from the action is stored in the future, so the waiting caller sees it
        // rather than it escaping on the server thread.
        server.execute(() -> {
            try {
                T result = action.get();
                future.complete(result);
            } catch (Throwable t) {
                future.completeExceptionally(t);
            }
        });
        try {
            // A timeout does not cancel the queued task; it may still run and change the age after
            // the caller has received the exception.
            return future.get(timeoutSeconds, TimeUnit.SECONDS);
        } catch (TimeoutException e) {
            throw new IllegalStateException("等待主线程执行超时", e);
        } catch (ExecutionException e) {
            // Runtime exceptions and errors from the action are rethrown as they are, so the
            // offline IllegalStateException reaches the caller unchanged; anything else is
            // wrapped.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }

            throw new RuntimeException(cause);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that get() cleared before converting to an unchecked
            // exception.
            Thread.currentThread().interrupt();
            throw new IllegalStateException("等待主线程执行被中断", e);
        }
    }

    /** 移除玩家的寿元组件并杀死玩家 */
    private static void removeAgeAndKill(class_3222 player) {
        if (player == null) return;

        // With the age data removed, the next getOrCreateAgeData call for this player assigns a
        // fresh random age.
        player.removeAttached(tmwComponent.ENTITY_AGE_DATA);
        killByAge(player);
    }

    /** 在主线程处理击杀逻辑 */
    private static void killByAge(class_3222 player) {
        if (player == null) return;
        // 考虑到此方法可能由外部调用者在异步线程中调用，统一切到主线程执行
        MinecraftServer server = player.method_5682();
        if (server == null) return;
        // Runs at once when already on the server thread. From any other thread it is queued with
        // execute.
        if (server.method_18854()) {
            doKillByAge(player);
        } else {
            server.execute(() -> doKillByAge(player));
        }
    }

    private static void doKillByAge(class_3222 player) {
        // Skips players for which method_31481 returns true. Data is deleted before method_5768
        // and set up again right after it.
        if(player.method_31481()) return;

        tmwComponent.DetelData(player);
        player.method_5768();
        tmwComponent.initData(player);
    }

}
