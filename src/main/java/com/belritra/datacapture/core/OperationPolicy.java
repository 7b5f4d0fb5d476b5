/*
 * Decides, from an operation state and the list of pending operations, whether an operation may
 * start and whether it may continue.
 */
package com.belritra.datacapture.core;

import java.util.List;

public interface OperationPolicy {
  boolean canContinue(final OperationStateMachine.OperationState state, final List<? extends OperationStateMachine.Operation> pending);

  boolean canStart(final OperationStateMachine.OperationState state, final List<? extends OperationStateMachine.Operation> pending);
}
