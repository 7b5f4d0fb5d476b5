package com.belritra.datacapture.core;

import java.util.List;

public interface ScanResultListener2 {
  /**
   * Each callback receives the current state and the operations still pending.
   */
  boolean onPrimaryResult(final OperationStateMachine.OperationState state, final List<? extends OperationStateMachine.Operation> pending);

  boolean onSecondaryResult(final OperationStateMachine.OperationState state, final List<? extends OperationStateMachine.Operation> pending);
}
