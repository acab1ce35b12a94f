package app.billing.purchase;

/**
 * 管道提供者接口
 */
public interface PipelineProvider extends PipelineSource {
    // 继承 PipelineSource 接口的所有方法
}
