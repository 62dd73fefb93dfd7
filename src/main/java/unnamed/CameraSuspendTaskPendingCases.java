/*
 * cases of CameraSuspendTask waiting for their host classes to come into the build; each goes back
 * into CameraSuspendTask's switch when its host comes in (3: NasFileListViewModel's paging source
 * factory, its host out; 2: nothing constructs it and JobHandle exists nowhere). Not built.
 */
package unnamed;

final class CameraSuspendTaskPendingCases {
    // create:
            case 2:
                new CameraSuspendTask(2, (JobHandle) this.input, continuation).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return new CameraSuspendTask(3, (ActivityFactory) this.input, continuation).invokeSuspend(Unit.INSTANCE);
    // invokeSuspend:
                case 2:
                    ResultKt.throwOnFailure(result);
                    ((JobHandle) this.input).deferred.await();
                    return Unit.INSTANCE;

                default:
                    ResultKt.throwOnFailure(result);
                    return ((ActivityFactory) this.input).create();
}
