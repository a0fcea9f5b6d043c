/*
 * Holds a pipeline's context, schema and raw stage list. The stages are cast lazily and reused for
 * evaluation, proto serialization, equality and toString. applyStages passes each stage's output
 * to the next stage through one DocumentContext.
 */
package firestore.pipeline

import config.PipelineOptions
import core.PipelineContext
import eval.DocumentContext
import model.PipelineSchema
import pipeline.Stage
import proto.Pipeline
import proto.PipelineRequest
import proto.PipelineStage

// A pipeline made of stages, which can be applied to inputs or serialized to its proto form.
class PipelineDefinition internal constructor(
    @JvmField val context: PipelineContext,
    @JvmField val schema: PipelineSchema,
    @JvmField val stageList: ArrayList<Any>,
    pipelineOptions: PipelineOptions
) {
    /**
     * The cast runs on first access and is cached, so a non-Stage element throws
     * IllegalStateException then, not at construction.
     */
    private val stagesLazy: Lazy<List<Stage>> = lazy {
        stageList.map { stageDef ->
            stageDef as? Stage ?: throw IllegalStateException("Invalid stage object: $stageDef")
        }
    }

    val stages: List<Stage>
        get() = stagesLazy.value

    // Runs the inputs through each stage in order.
    fun applyStages(inputs: List<Any>): List<Any> {
        // With no stages, the inputs are returned unchanged.
        var currentIntermediates = inputs
        // One context is created per call and shared by every stage.
        val sc = DocumentContext(this)

        for (stage in stages) {
            currentIntermediates = stage.evaluate(sc, currentIntermediates)
        }
        return currentIntermediates
    }

    val stagesProto: PipelineRequest
        get() {
            val rb = PipelineRequest.newBuilder()
            val sb = Pipeline.newBuilder()
            // Each stage becomes a PipelineStage with its name, its arguments resolved against the
            // schema, and its options copied as map entries.
            val stages = stages.map { stage ->
                PipelineStage.newBuilder().apply {
                    name = stage.name
                    for (arg in stage.args(schema)) {
                        addArgs(arg)
                    }
                    stage.options.forEach(this::putOptions)
                }.build()
            }
            sb.addAllStages(stages)
            rb.stages = sb.build()
            return rb.build()
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PipelineDefinition) return false

        // Equality compares rootRef and the cast stage list.
        return context.rootRef == other.context.rootRef &&
               stages == other.stages
    }

    override fun hashCode(): Int {
        var result = context.rootRef.hashCode()
        result = 31 * result + stageList.hashCode()
        return result
    }

    override fun toString(): String {
        // For example, stages named where and limit give "where|limit".
        return stages.joinToString(separator = "|") { it.name }
    }
}
