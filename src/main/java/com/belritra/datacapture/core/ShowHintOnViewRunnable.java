package com.belritra.datacapture.core;

/**
 * Runs on the preview view's thread. It shows the message, releases the preview, and only then
 * lets the queue move on.
 */
final class ShowHintOnViewRunnable implements Runnable {
  final CameraPreview preview;
  final ShowHintRunnable showHint;
  
  ShowHintOnViewRunnable(CameraPreview preview, ShowHintRunnable showHint) {
    super();
    this.preview = preview;
    this.showHint = showHint;
  }
  
  @Override
  public final void run() {
    this.preview.showMessage(this.showHint.operation.getHint());
    this.preview.release();
    // Drained last, after the message is shown and the preview released, so the next queued
    // operation starts only then.
    OperationStateMachine.Companion.drainQueue(this.showHint.stateMachine);
  }
}
