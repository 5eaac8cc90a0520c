/*
 * Talisman action that forks the chain: it runs its own sub chain, held in slot 1 of the inherited
 * ChainAction lists, and then resumes the main chain with the unchanged context. In the codec and
 * on the wire the sub chain is a recursive list of TalismanAction values, and the mana costs of
 * its actions are summed into this action's cost.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class BranchAction extends ChainAction implements TalismanAction {
    public static final MapCodec<BranchAction> MAP_CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                    TalismanAction.CODEC.listOf().fieldOf("sub_chain").forGetter(
                            c -> c.getListFromIndex(1))).apply(instance, BranchAction::new));
    public static final Codec<BranchAction> CODEC = MAP_CODEC.codec();

    public BranchAction(List<TalismanAction> subChain) {
        setListFromIndex(1, subChain);
    }

    @Override
    public void execute(ActionContext ctx) {
        if (ctx.world().method_8608())
            return;

        // The branch reuses the current context with only its remaining actions swapped for the
        // sub chain, and that sub chain is started before the second call continues the main
        // chain.
        ActionContext branchCtx = ctx.withRemaining(getListFromIndex(1));
        // 先执行分支，再继续主链
        TalismanAction.DoNextAction(branchCtx);
        TalismanAction.DoNextAction(ctx);
    }

    @Override
    public ManaRequirement getManaRequirement() {
        ManaRequirement base = new ManaRequirement(1, 0, 1, 0, 1); // 基础过程消耗

        // 累计所有子链的消耗（假设最坏情况下都会执行）
        ManaRequirement totalChain = ManaRequirement.ZERO;
        // Sums over all three slots and skips null entries; the constructor fills only slot 1, so
        // slots 2 and 3 add ZERO unless they are set elsewhere.
        for (int i = 1; i <= 3; i++) {
            List<TalismanAction> chain = getListFromIndex(i);
            ManaRequirement chainReq = chain.stream()
                    .filter(Objects::nonNull)
                    .map(TalismanAction::getManaRequirement)
                    .reduce(ManaRequirement.ZERO, ManaRequirement::add);
            totalChain = totalChain.add(chainReq);
        }

        return base.add(totalChain);
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
        // Each element is written by its own write, which begins with its type key, and read
        // decodes the elements with TalismanAction.read.
        buf.method_34062(getListFromIndex(1), (b, action) -> action.write((class_2540) b));
    }

    public static BranchAction read(class_2540 buf) {
        List<TalismanAction> subChain = buf.method_34068(ArrayList::new, TalismanAction::read);
        return new BranchAction(subChain);
    }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/branch_action.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("talisman.action.branch_action");
    }
}
