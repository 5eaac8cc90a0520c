/*
 * Runs one task chain per bound creature on the server. A static registry holds each runner, so
 * starting a new chain for the same creature stops the old one. The chain is kept as frames, each
 * a task list with its own index, tick count and mana mark. Each tick, tick() advances every frame
 * in order, and a frame is removed once it is past its last task. Loop end tasks call back into
 * the runner to queue a copy of the loop body, which joins the frames at the start of the next
 * tick. A failure or exception stops every frame, a shortfall of mana pauses, and a dead or
 * removed creature stops the runner.
 */
package com.weldarex.component.CreatureTasks;

import com.weldarex.block.blockentity.ManaInput;
import com.weldarex.tmw;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

/**
 * 驭灵任务链执行器 —— 每个被绑定的生物（class_1309）在服务端持有一份独立的 runner，
 * 按其绑定玩家发布的任务链 tick。
 *
 * <p>执行采用帧列表：主链是一帧，每次循环尾 {@link LoopEndTask} 执行时
 * 把 [循环头..循环尾] 的快照推成一个新帧，与主链帧在同一 tick 内依次推进，
 * 见 {@link #tick()}。
 */
public final class CreatureTaskRunner {
    /**
     * Holds an entry only while its runner is live; stop removes the key only while it still maps
     * to that same runner.
     */
    private static final Map<class_1309, CreatureTaskRunner> ACTIVE = new ConcurrentHashMap<>();

    /** 每个任务开始运行时消耗的灵力。 */
    public static final int TASK_MANA_COST = 1;

    private final CreatureTaskContext ctx;
    /** 任务帧列表：主链帧在最前，其后为循环帧和子链帧。 */
    private final List<Frame> frames = new ArrayList<>();
    /** 循环帧待加入 frames 的队列，下一 tick 开头并入，避免在 tick 迭代中改 frames。 */
    private final List<Frame> pendingFrames = new ArrayList<>();
    /** 本 tick 正在执行的帧（供 spawnLoopRepeat 与 currentTick 使用）。 */
    private Frame currentFrame;
    /** 主链帧（frames 中的第一个帧）。其它帧独立于它运行。 */
    private Frame mainFrame;
    /** 主链上最近一次命中的循环起点索引；-1 表示没有。 */
    private int loopOrigin = -1;
    private boolean paused = false;

    private CreatureTaskRunner(CreatureTaskContext ctx) {
        this.ctx = ctx;
    }

    @Nullable
    public static CreatureTaskRunner get(class_1309 bound) {
        return ACTIVE.get(bound);
    }

    /** 启动默认从头执行。 */
    public static CreatureTaskRunner start(class_1309 bound, @Nullable class_3222 owner,
                                           List<CreatureTask> tasks) {
        return start(bound, owner, tasks, 0);
    }

    public static CreatureTaskRunner start(class_1309 bound, @Nullable class_3222 owner,
                                           List<CreatureTask> tasks, int startIndex) {
        CreatureTaskRunner runner = new CreatureTaskRunner(new CreatureTaskContext(bound.method_37908(), bound, owner));
        // 把 runner 注入 ctx，让 LoopEndTask 能通过 spawnLoopRepeat 把循环体快照推成 frame。
        runner.ctx.setRunner(runner);
        // Registering before the empty check means an empty chain still replaces and stops a
        // previous runner, then removes itself so isRunning turns false.
        CreatureTaskRunner previous = ACTIVE.put(bound, runner);
        // The old runner's stop uses a two-argument remove, so it does not evict the runner just
        // stored.
        if (previous != null) previous.stop();
        if (tasks == null || tasks.isEmpty()) {
            runner.stop();
            return runner;
        }
        Frame frame = new Frame(List.copyOf(tasks));
        // Example: startIndex 7 on a 5-task chain clamps to 5, so the frame is removed on its
        // first advance and the runner stops at the end of that tick.
        frame.index = Math.max(0, Math.min(startIndex, frame.tasks.size()));
        runner.mainFrame = frame;
        runner.frames.add(frame);
        return runner;
    }

    public static boolean isRunning(class_1309 bound) {
        return ACTIVE.containsKey(bound);
    }

    /** 把一条子链作为新帧加入执行列表。 */
    void addFrame(List<CreatureTask> tasks) {
        if (tasks == null || tasks.isEmpty()) return;
        frames.add(new Frame(List.copyOf(tasks)));
    }

    /**
     * 由 {@link LoopEndTask} 调用：从当前帧位置向前找到最近的循环头，
     * 快照 [头..当前] 并推为新帧排入下次 tick。
     *
     * <p>主链帧（mainFrame）和其它帧都支持循环——区别是：
     * <ul>
     *   <li>主链循环把 loopOrigin 设为循环头索引，{@link #currentIndex()} 用来接续。</li>
     *   <li>其它帧的循环不动 loopOrigin，跑完就 remove 自己。</li>
     * </ul>
     *
     * <p>"当前帧"用 {@link #currentFrame}（LoopEndTask 运行时它就是该 frame）；
     * tick 循环里它在 advance 入口被设置 / tick 尾部被清空，所以判定安全。
     */
    void spawnLoopRepeat() {
        Frame frame = currentFrame;
        if (frame == null) return;
        // This is the loop end's own position, since advance has not yet incremented the index for
        // it.
        int end = frame.index;
        int start = -1;
        // Searches backward for the nearest start, so nested loops pair with the innermost one.
        // Example: [Start, Move, End] with End at 2 gives start 0 and queues all three tasks; that
        // copy's own End queues another copy, so the body repeats until something fails or stops
        // the runner.
        for (int i = end - 1; i >= 0; i--) {
            if (frame.tasks.get(i) instanceof LoopStartTask) {
                start = i;
                break;
            }
        }
        // A loop end with no earlier start queues nothing, and the chain just carries on past it.
        if (start < 0 || start >= end) return;
        // 主链循环：每次命中都记 loopOrigin，currentIndex() 据此接续。
        if (frame == mainFrame) {
            loopOrigin = start;
        }
        // Copies the slice, since subList is only a view over the frame's list.
        pendingFrames.add(new Frame(List.copyOf(frame.tasks.subList(start, end + 1))));
    }

    /** 当前正在执行的帧在当前任务上累计运行的 tick 数。 */
    int currentTick() {
        // Counts RUNNING results on the current task and drops back to 0 when the index moves, so
        // a task sees 0 on its first call.
        return currentFrame == null ? 0 : currentFrame.ticks;
    }

    /** 主链当前位置；主链上有过循环时不超过循环起点。 */
    public int currentIndex() {
        if (mainFrame == null) return 0;
        // Example: a loop head at 2 with the main frame now at 6 reports 2, so a restart from this
        // index resumes at the loop head.
        if (loopOrigin >= 0) return Math.min(loopOrigin, mainFrame.index);
        return mainFrame.index;
    }

    public boolean isActive() {
        // False after stop, or once another runner has been registered for the same creature.
        return ACTIVE.get(ctx.bound()) == this;
    }

    public CreatureTaskContext context() {
        return ctx;
    }

    /** 暂停该生物的所有任务，同时停止寻路。 */
    public void pause() {
        paused = true;
        class_1309 bound = ctx.bound();
        if (bound instanceof class_1308 mob) {
            // Only mobs have navigation to halt; any other creature is just flagged as paused.
            mob.method_5942().method_6340();
        }
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    /** 每个任务开始运行时扣 1 点灵力（ManaInput）；灵力不足返 false（调用方负责暂停）。 */
    private boolean consumeTaskMana() {
        // Creatures without a mana store run every task for free.
        class_1309 bound = ctx.bound();
        if (bound instanceof ManaInput mi) {
            if (mi.getMana() < TASK_MANA_COST) {
                class_3222 owner = ctx.owner();
                if (owner != null) {
                    owner.method_7353(class_2561.method_43470("傀儡灵力不足，任务链已暂停"), true);
                }
                return false;
            }
            mi.reduceMana(TASK_MANA_COST);
        }
        return true;
    }

    public void stop() {
        // mainFrame and loopOrigin are kept, so currentIndex still reports the last position after
        // stopping.
        frames.clear();
        pendingFrames.clear();
        currentFrame = null;
        paused = false;
        ACTIVE.remove(ctx.bound(), this);
    }

    public void tick() {
        class_1309 bound = ctx.bound();
        if (!bound.method_5805() || bound.method_31481()) {
            stop();
            return;
        }
        // A paused runner stays registered and keeps its frames; after resume it continues from
        // the same place on the next tick.
        if (paused) return;
        // 把上次 tick 排入的循环帧并入 frames。
        if (!pendingFrames.isEmpty()) {
            frames.addAll(pendingFrames);
            pendingFrames.clear();
        }
        if (frames.isEmpty()) {
            stop();
            return;
        }
        // 顺序执行所有 frame：主链 + 其它所有帧。每个 frame 内仍是串行；
        // 其它帧不阻塞主链。按添加顺序迭代，跑到 RUNNING 就停，下次 tick 接着。
        // 遍历用下标，允许迭代中增删元素而不抛 ConcurrentModification。
        for (int i = 0; i < frames.size(); ) {
            Frame frame = frames.get(i);
            advance(frame);
            // A task may stop this runner or start a replacement for the creature during advance;
            // either ends this tick at once.
            if (!isActive()) return;
            if (paused) return;
            // advance 可能移除了当前 frame（跑完即删除）；否则前进。
            if (i < frames.size() && frames.get(i) == frame) i++;
        }
        currentFrame = null;
        if (frames.isEmpty() && pendingFrames.isEmpty()) {
            stop();
        }
    }

    /** 推进指定帧。该帧跑完后从 frames 移除；遇到 FAILURE 整链 stop；遇到 RUNNING 停在当前 index。 */
    private void advance(Frame frame) {
        currentFrame = frame;
        while (true) {
            if (frame.index >= frame.tasks.size()) {
                frames.remove(frame);
                return;
            }
            CreatureTask task = frame.tasks.get(frame.index);
            // 每条任务首次运行时扣 1 点；index 前进换条目后才再扣。灵力不足则暂停，恢复后在同一任务处重试扣除。
            if (frame.chargedIndex != frame.index) {
                // chargedIndex is left unchanged here, so after resume the same task tries to pay
                // again before it runs.
                if (!consumeTaskMana()) { pause(); return; }
                frame.chargedIndex = frame.index;
            }
            CreatureTask.TaskResult result;
            try {
                result = task.tick(ctx);
            } catch (Exception e) {
                tmw.LOGGER.error("驭灵任务执行出错: {}", task.getClass().getSimpleName(), e);
                stop();
                return;
            }
            if (result == CreatureTask.TaskResult.RUNNING) {
                frame.ticks++;
                return;
            }
            if (result == CreatureTask.TaskResult.FAILURE) {
                // 失败整链停止（含所有帧）
                stop();
                return;
            }
            // SUCCESS moves on within the same tick, so a run of instant tasks such as loop
            // markers all finish in one tick and each is still charged.
            frame.index++;
            frame.ticks = 0;
        }
    }

    /**
     * Frame state lives per frame, so loop copies keep their own position, tick count and mana
     * mark apart from the main chain.
     */
    private static final class Frame {
        final List<CreatureTask> tasks;
        int index = 0;
        int ticks = 0;
        /** 已为 tasks.get(index) 扣过灵力的位置；index 前进后视为新条目须重扣。 */
        int chargedIndex = -1;
        Frame(List<CreatureTask> tasks) { this.tasks = tasks; }
    }
}
