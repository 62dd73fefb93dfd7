/*
 * Library-internal roles merged into CameraSuspendTask that nothing in the app constructs (CameraX's
 * camera opening, cancelled); kept aside, not built.
 */
package unnamed;

final class CameraSuspendTaskLibraryCopies {
    // create: case 1
    //     return new CameraSuspendTask(1, (ConnectionHolder2) this.input, continuation).invokeSuspend(Unit.INSTANCE);
    // invokeSuspend:
                case 1:
                    ResultKt.throwOnFailure(result);
                    Log.d("", "tryOpenCamera: Camera open cancelled");
                    ConnectionHolder2 holder = (ConnectionHolder2) this.input;
                    holder.camera = null;
                    return new CameraOutcome(null, new ErrorCode(13), 1);
}
