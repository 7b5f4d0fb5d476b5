package com.belritra.datacapture.core

internal class DefaultOperationPolicy : ScanResultListener2 {
    override fun onPrimaryResult(
        state: OperationStateMachine.OperationState,
        operations: List<OperationStateMachine.Operation>
    ): Boolean {
        // A primary result is handled only while executing with at least one pending operation.
        return state == OperationStateMachine.OperationState.EXECUTING && operations.isNotEmpty()
    }

    override fun onSecondaryResult(
        state: OperationStateMachine.OperationState,
        operations: List<OperationStateMachine.Operation>
    ): Boolean {
        // A secondary result is handled only while idle with at least one pending operation.
        return state == OperationStateMachine.OperationState.IDLE && operations.isNotEmpty()
    }
}
