/*
 * Wires the purchase pipeline entirely inside the constructor. The Repository's observed state
 * becomes stateFlow through q0_2.A in sharingScope, and two KindSwitchFlow views, kinds 22 and 23,
 * are derived from it. The kind-23 view feeds PipelineCombine and then PipelineLoadFlow, and that
 * chain is accumulated from x_2.a by an AccumulateStep into a MappedFlow exposed as output. The
 * fields only hold the built flows; nothing is rebuilt later.
 */
package app.billing.purchase;

import app.accountsync.Repository;
import app.flow2.AccumulateStep;
import app.flowkit.KindedFlow;
import app.purchase.KindSwitchFlow;
import app.wallpaper3.MappedFlow;
import app.wallpaper6.WallpaperFlowProvider;

import fj.E_2;

import app.flow12.B0_2;
import app.flow12.l0_2;
import app.flow12.q0_2;
import app.flow12.t0_2;

import jj.z;

import yh.x_2;

/**
 * 管道模型类
 */
public final class PipelineModel {

    public final Repository context;

    public final WallpaperFlowProvider repository;

    public final E_2 scope;

    public final l0_2 stateFlow;

    public final KindSwitchFlow lazyWork;

    public final z output;

    public PipelineModel(Repository context, WallpaperFlowProvider repository, E_2 sharingScope, E_2 scope) {
        this.context = context;
        this.repository = repository;
        // context and repository are assigned before any flow is built, because the this reference
        // handed to KindedFlow and PipelineCombine reaches PipelineLoadFlow, which reads
        // model.repository.
        this.scope = scope;

        // 创建状态流
        B0_2 source = context.observeState();
        // This must come before lazyWork and flatMapLatest, which read this final field. Sharing
        // runs in sharingScope, while the separate scope argument is only stored.
        this.stateFlow = q0_2.A(new KindedFlow(25, source, this), sharingScope, t0_2.a, null);

        this.lazyWork = new KindSwitchFlow(stateFlow, 22);

        KindSwitchFlow flatMapLatest = new KindSwitchFlow(stateFlow, 23);
        ij.i_2 productDetailsFlow = q0_2.t(new PipelineCombine(this, null), flatMapLatest);

        // 以空初始值逐步累积
        x_2 reward = x_2.a;
        AccumulateStep flowModel = new AccumulateStep(3, null, 10);
        MappedFlow mappedFlow = new MappedFlow(reward, productDetailsFlow, flowModel);

        this.output = new z(mappedFlow, 2);
    }
}
