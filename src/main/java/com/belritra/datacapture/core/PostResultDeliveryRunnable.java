package com.belritra.datacapture.core;

/**
 * Runs on the preview view's thread. It shows the message, releases the preview, and only then
 * marks delivery complete.
 */
final class PostResultDeliveryRunnable implements Runnable {
  final CameraPreview preview;
  final PostResultRunnable postResult;
  
  PostResultDeliveryRunnable(CameraPreview preview, PostResultRunnable postResult) {
    super();
    this.preview = preview;
    this.postResult = postResult;
  }
  
  @Override
  public final void run() {
    this.preview.showMessage(this.postResult.callback.getHint());
    this.preview.release();
    OperationStateMachine.Companion.drainQueue(this.postResult.cache);
  }
}
