package com.belritra.datacapture.core;

/**
 * Runs on the state machine's handler; it shows the hint only while the preview is still reachable.
 */
final class ShowHintRunnable implements Runnable {
  final OperationStateMachine stateMachine;
  final OperationStateMachine.Operation.Show operation;
  
  ShowHintRunnable(OperationStateMachine stateMachine, OperationStateMachine.Operation.Show operation) {
    super();
    this.stateMachine = stateMachine;
    this.operation = operation;
  }
  
  @Override
  public final void run() {
    // Read once into a local, so the check and the post use the same preview.
    CameraPreview preview = this.stateMachine.getPreview().get();
    // A preview that has been collected drops the hint silently.
    if (preview != null) {
      // Posted so that the view is touched on its own thread.
      preview.getView().post(new ShowHintOnViewRunnable(preview, this));
    }
    
  }
}
