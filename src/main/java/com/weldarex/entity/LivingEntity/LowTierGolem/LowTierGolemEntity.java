/*
 * Defines a golem mob that fights a tracked target, holds up to 100 mana charged from held mana
 * items, and drives a chain of creature tasks through a CreatureTaskRunner. Server-side
 * interaction sends sneaking clicks to capture into a spawn egg, mana items to charging, and other
 * clicks to starting, pausing or resuming the chain. Each server tick clears a dead tracked
 * target, keeps the golem's current chunk force-loaded, and copies the runner's index and pause
 * state into fields. Those fields go to NBT and, after loading, make the next tick restart the
 * chain from its saved index.
 */
package com.weldarex.entity.LivingEntity.LowTierGolem;

import com.weldarex.block.blockentity.ManaInput;
import com.weldarex.component.CreatureTasks.CreatureTask;
import com.weldarex.component.CreatureTasks.CreatureTaskGoal;
import com.weldarex.component.CreatureTasks.CreatureTaskRunner;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.LivingEntity.tmwTrackedTarget;
import com.weldarex.item.Mana;
import com.weldarex.item.tmwItems;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1427;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class LowTierGolemEntity extends class_1427 implements tmwTrackedTarget, ManaInput {
   private static final String FORCED_CHUNK_KEY = "ForcedChunk";
   private static final String FORCED_CHUNK_OWNED_KEY = "ForcedChunkOwned";
   private static final String TRACKED_TARGET_KEY = "TrackedTarget";
   private static final String TASK_STATE_KEY = "TaskChainState";
   private static final String TASK_INDEX_KEY = "TaskChainIndex";
   private static final String TASK_OWNER_KEY = "TaskChainOwner";
   private static final String MANA_KEY = "Mana";
   /**
    * Persisted chain states: NONE means no chain, RUNNING and PAUSED record how the runner stood
    * when last synced.
    */
   private static final byte TASK_STATE_NONE = 0;
   private static final byte TASK_STATE_RUNNING = 1;
   private static final byte TASK_STATE_PAUSED = 2;
   public static final int MAX_MANA = 100;
   /**
    * The chunk last forced for this golem, paired with a flag that is true only when this golem
    * added the force itself.
    */
   @Nullable
   private class_1923 forcedChunkPos;
   private boolean forcedChunkOwned = false;
   @Nullable
   private class_1309 trackedTarget;
   private byte taskChainState = TASK_STATE_NONE;
   private int taskChainIndex = 0;
   @Nullable
   private UUID taskChainOwner;
   /**
    * Set only by loading NBT with a non-NONE state and cleared by the first syncTaskChain call
    * that sees it.
    */
   private boolean taskChainNeedResume = false;
   private int mana = 0;

   public LowTierGolemEntity(class_1299<? extends class_1427> entityType, class_1937 world) {
      super(entityType, world);
      this.method_5971();
   }

   /**
    * Builds on the base mob attribute builder with five overridden attribute values.
    */
   public static class_5132.class_5133 createLowTierGolemAttributes() {
      return class_1308.method_26828()
         .method_26868(class_5134.field_23716, 30.0)
         .method_26868(class_5134.field_23719, 0.25)
         .method_26868(class_5134.field_23721, 6.0)
         .method_26868(class_5134.field_23724, 6.0)
         .method_26868(class_5134.field_23717, 16.0);
   }

   /**
    * Movement goals run on one selector by priority, lower numbers first, so the task goal at 5
    * yields to attacking and looking around; the target goal sits on a separate selector.
    */
   protected void method_5959() {
      this.field_6201.method_6277(0, new class_1347(this));
      this.field_6201.method_6277(1, new LowTierGolemAttackGoal(this, (double)1.0, false));
      this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 8.0F));
      this.field_6201.method_6277(4, new class_1376(this));
      this.field_6185.method_6277(0, new LowTierGolemTargetGoal(this));
      this.field_6201.method_6277(5, new CreatureTaskGoal(this));
   }

   @Override
   public void setTrackedTarget(@Nullable class_1309 target) {
      this.trackedTarget = target;
   }

   @Nullable
   @Override
   public class_1309 getTrackedTarget() {
      return this.trackedTarget;
   }

   /**
    * Acts only on the server and only against a living target; the result is whether the final
    * attack call succeeded, and false otherwise.
    */
   public boolean attackTarget(class_1309 target) {
      if (target != null && target.method_5805() && !this.method_37908().method_8608()) {
         this.method_5951(target, 30.0F, 30.0F);
         this.method_6104(class_1268.field_5808);
         return this.method_6121(target);
      }
      return false;
   }

   public int getMana() {
      return this.mana;
   }

   public int getMaxMana() {
      return MAX_MANA;
   }

   /**
    * Clamps into 0..MAX_MANA, so setMana(130) stores 100 and setMana(-5) stores 0.
    */
   public void setMana(int x) {
      this.mana = Math.max(0, Math.min(x, MAX_MANA));
   }

   /**
    * Full mana is the only refusal before charging, so a golem at 99 still takes the item's whole
    * mana value through addMana and the item is consumed.
    */
   private void chargeMana(class_1657 player, class_1268 hand, Mana manaItem) {
      if (this.getMana() >= this.getMaxMana()) {
         player.method_7353(class_2561.method_43470("傀儡灵力已满"), true);
         return;
      }
      int mana = manaItem.getMana();
      if (mana <= 0) {
         player.method_7353(class_2561.method_43470("该物品不含灵力"), true);
         return;
      }
      this.addMana(mana);
      // Creative-mode players keep the item; everyone else loses one from the stack in the used
      // hand.
      if (!player.method_7337()) {
         player.method_5998(hand).method_7934(1);
      }
      player.method_7353(class_2561.method_43470("傀儡灵力：" + this.getMana() + "/" + this.getMaxMana()), true);
   }

   /**
    * The client returns success at once and leaves all state changes to the server branch.
    */
   protected class_1269 method_5992(class_1657 player, class_1268 hand) {
      if (this.method_37908().method_8608()) {
         return class_1269.field_5812;
      } else if (player.method_5715()) {
         return this.captureAsEgg(player);
      } else {
         class_1799 held = player.method_5998(hand);
         // A mana item always takes priority over task control, so holding one never toggles the
         // chain.
         if (held.method_7909() instanceof Mana manaItem) {
            this.chargeMana(player, hand, manaItem);
            return class_1269.field_5812;
         } else {
            List<CreatureTask> tasks = this.getAttached(tmwComponent.CREATURE_TASK_DATA);
            if (tasks != null && !tasks.isEmpty()) {
               CreatureTaskRunner runner = CreatureTaskRunner.get(this);
               if (runner != null) {
                  // Pausing also clears the tracked target so the attack goal stops chasing while
                  // the chain is halted.
                  if (runner.isPaused()) {
                     runner.resume();
                     this.taskChainState = TASK_STATE_RUNNING;
                     player.method_7353(class_2561.method_43470("任务链已继续"), true);
                  } else {
                     runner.pause();
                     this.taskChainState = TASK_STATE_PAUSED;
                     this.setTrackedTarget(null);
                     player.method_7353(class_2561.method_43470("任务链已暂停"), true);
                  }
                  return class_1269.field_5812;
               } else {
                  // Only a server player is passed as owner; any other player starts an ownerless
                  // chain but still gets the status message.
                  this.startTaskChain(tasks, player instanceof class_3222 serverPlayer ? serverPlayer : null, player);
                  return class_1269.field_5812;
               }
            } else {
               return super.method_5992(player, hand);
            }
         }
      }
   }

   /**
    * The egg gets a copy of the task list so the list bound to the egg is separate from the
    * attached one. If the inventory cannot take the egg it is dropped at the player.
    */
   private class_1269 captureAsEgg(class_1657 player) {
      List<CreatureTask> tasks = this.getAttached(tmwComponent.CREATURE_TASK_DATA);
      boolean hasTasks = tasks != null && !tasks.isEmpty();
      class_1799 egg = new class_1799(tmwItems.LOWTIERGOLEMEGG);
      if (hasTasks) {
         egg.method_57379(tmwComponent.BOUND_TASK_LIST, new ArrayList<>(tasks));
      }
      if (!player.method_7270(egg)) {
         player.method_7328(egg, false);
      }
      // The chain is stopped and the chunk released before discarding the golem, so neither the
      // runner nor the chunk force is left behind.
      this.stopTaskChain();
      if (this.method_37908() instanceof class_3218 serverWorld) {
         this.releaseForcedChunk(serverWorld);
      }
      this.method_31472();
      player.method_7353(class_2561.method_43470(hasTasks ? "已收回傀儡（任务链已铭刻回刷怪蛋）" : "已收回傀儡"), true);
      return class_1269.field_5812;
   }

   private void startTaskChain(List<CreatureTask> tasks, @Nullable class_3222 owner, class_1657 player) {
      // A chain recorded as running or paused resumes at its saved index: state PAUSED with index
      // 3 starts at 3 and reports continuing, while NONE always starts at 0.
      int startIndex = this.taskChainState == TASK_STATE_NONE ? 0 : this.taskChainIndex;
      this.taskChainNeedResume = false;
      CreatureTaskRunner runner = CreatureTaskRunner.start(this, owner, tasks, startIndex);
      // A null owner keeps any previously stored owner UUID.
      if (owner != null) {
         this.taskChainOwner = owner.method_5667();
      }
      this.taskChainState = TASK_STATE_RUNNING;
      // The stored index is taken back from the runner after start.
      this.taskChainIndex = runner.currentIndex();
      player.method_7353(class_2561.method_43470(startIndex > 0 ? "任务链已从断档处继续" : "任务链已启动"), true);
   }

   private void stopTaskChain() {
      CreatureTaskRunner runner = CreatureTaskRunner.get(this);
      if (runner != null) {
         runner.stop();
      }
      this.taskChainNeedResume = false;
      this.resetTaskChain();
      this.setTrackedTarget(null);
   }

   private void syncTaskChain() {
      // Restart a chain that was saved as running or paused before the entity was loaded
      if (this.taskChainNeedResume) {
         this.taskChainNeedResume = false;
         List<CreatureTask> tasks = this.getAttached(tmwComponent.CREATURE_TASK_DATA);
         if (tasks != null && !tasks.isEmpty()) {
            CreatureTaskRunner runner = CreatureTaskRunner.start(this, this.resolveTaskChainOwner(), tasks, this.taskChainIndex);
            if (this.taskChainState == TASK_STATE_PAUSED) {
               runner.pause();
            }
            this.taskChainIndex = runner.currentIndex();
         } else {
            this.resetTaskChain();
         }
      }
      // Each tick the fields mirror the live runner; if none exists while a state is recorded, the
      // chain has ended or been stopped elsewhere and the fields reset to NONE/0.
      CreatureTaskRunner runner = CreatureTaskRunner.get(this);
      if (runner != null) {
         this.taskChainIndex = runner.currentIndex();
         this.taskChainState = runner.isPaused() ? TASK_STATE_PAUSED : TASK_STATE_RUNNING;
      } else if (this.taskChainState != TASK_STATE_NONE) {
         this.resetTaskChain();
      }
   }

   private void resetTaskChain() {
      this.taskChainState = TASK_STATE_NONE;
      this.taskChainIndex = 0;
   }

   @Nullable
   private class_3222 resolveTaskChainOwner() {
      if (this.taskChainOwner == null) {
         return null;
      }
      if (this.method_37908() instanceof class_3218 serverWorld) {
         class_1657 player = serverWorld.method_18470(this.taskChainOwner);
         return player instanceof class_3222 serverPlayer ? serverPlayer : null;
      }
      return null;
   }

   public void method_5773() {
      super.method_5773();
      // Everything below runs only on the server, which is why the world can be cast to the server
      // world.
      if (!this.method_37908().method_8608()) {
         // Drops a tracked target once it is dead or removed, so goals never act on a stale
         // entity.
         if (this.trackedTarget != null && (!this.trackedTarget.method_5805() || this.trackedTarget.method_31481())) {
            this.trackedTarget = null;
         }
         this.syncForcedChunk((class_3218)this.method_37908());
         this.syncTaskChain();
      }
   }

   /**
    * After moving, for example from chunk (2,5) to (3,5), the old chunk is unforced only if owned,
    * then the new one is forced unless it is already in the world's forced set. A chunk forced by
    * another source leaves owned false, so this golem never unforces it.
    */
   private void syncForcedChunk(class_3218 world) {
      class_1923 current = new class_1923(this.method_24515());
      if (!current.equals(this.forcedChunkPos)) {
         this.releaseForcedChunk(world);
         this.forcedChunkPos = current;
         this.forcedChunkOwned = false;
      }
      if (!world.method_17984().contains(current.method_8324())) {
         world.method_17988(current.field_9181, current.field_9180, true);
         this.forcedChunkOwned = true;
      }
   }

   private void releaseForcedChunk(class_3218 world) {
      if (this.forcedChunkPos != null && this.forcedChunkOwned) {
         world.method_17988(this.forcedChunkPos.field_9181, this.forcedChunkPos.field_9180, false);
      }
      this.forcedChunkPos = null;
      this.forcedChunkOwned = false;
   }

   public void method_5650(class_1297.class_5529 reason) {
      // The forced chunk is released only when the reason's method_31487 check is false; otherwise
      // the saved position and owned flag stay as they were.
      if (!reason.method_31487() && this.method_37908() instanceof class_3218 serverWorld) {
         this.releaseForcedChunk(serverWorld);
      }
      // The runner's index and pause state are captured before stop so a later save or restart
      // still sees where the chain was.
      CreatureTaskRunner runner = CreatureTaskRunner.get(this);
      if (runner != null) {
         this.taskChainIndex = runner.currentIndex();
         this.taskChainState = runner.isPaused() ? TASK_STATE_PAUSED : TASK_STATE_RUNNING;
         runner.stop();
      }
      super.method_5650(reason);
   }

   public void method_5652(class_2487 nbt) {
      super.method_5652(nbt);
      if (this.forcedChunkPos != null) {
         nbt.method_10544("ForcedChunk", this.forcedChunkPos.method_8324());
         nbt.method_10556("ForcedChunkOwned", this.forcedChunkOwned);
      }
      if (this.trackedTarget != null) {
         nbt.method_25927("TrackedTarget", this.trackedTarget.method_5667());
      }
      // Refreshes the chain fields from the live runner first, so the saved state is never a tick
      // behind.
      CreatureTaskRunner runner = CreatureTaskRunner.get(this);
      if (runner != null) {
         this.taskChainIndex = runner.currentIndex();
         this.taskChainState = runner.isPaused() ? TASK_STATE_PAUSED : TASK_STATE_RUNNING;
      }
      nbt.method_10567(TASK_STATE_KEY, this.taskChainState);
      nbt.method_10569(TASK_INDEX_KEY, this.taskChainIndex);
      if (this.taskChainOwner != null) {
         nbt.method_25927(TASK_OWNER_KEY, this.taskChainOwner);
      }
      nbt.method_10569(MANA_KEY, this.mana);
   }

   public void method_5749(class_2487 nbt) {
      super.method_5749(nbt);
      if (nbt.method_10545("ForcedChunk")) {
         this.forcedChunkPos = new class_1923(nbt.method_10537("ForcedChunk"));
         this.forcedChunkOwned = nbt.method_10577("ForcedChunkOwned");
      }
      // The tracked target is restored only if that entity is already loaded in the server world;
      // otherwise the golem loads with no target.
      if (nbt.method_25928("TrackedTarget") && this.method_37908() instanceof class_3218 serverWorld) {
         class_1297 entity = serverWorld.method_14190(nbt.method_25926("TrackedTarget"));
         if (entity instanceof class_1309 livingEntity) {
            this.trackedTarget = livingEntity;
         }
      }
      // A missing state key means NONE; a negative saved index is clamped to 0.
      this.taskChainState = nbt.method_10545(TASK_STATE_KEY) ? nbt.method_10571(TASK_STATE_KEY) : TASK_STATE_NONE;
      this.taskChainIndex = Math.max(0, nbt.method_10550(TASK_INDEX_KEY));
      this.taskChainOwner = nbt.method_25928(TASK_OWNER_KEY) ? nbt.method_25926(TASK_OWNER_KEY) : null;
      // A saved running or paused chain is not restarted here but flagged for the next tick's
      // syncTaskChain.
      this.taskChainNeedResume = this.taskChainState != TASK_STATE_NONE;
      // Saved mana is clamped the same way as setMana.
      this.mana = Math.max(0, Math.min(nbt.method_10550(MANA_KEY), MAX_MANA));
   }
}
