/*
 * Continuation frame for FileTaskRepository.moveFile. When resumed, it keeps the result and calls
 * moveFile again with itself, so the method continues from the state this frame holds.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Класс состояния суспенда
public final class SuspendStateMachine extends ContinuationImpl {
    public Object result;  // Результат

    public int label;  // Метка состояния

    public final FileTaskRepository owner;  // Владелец


    // Конструктор
    public SuspendStateMachine(FileTaskRepository fileTaskRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = fileTaskRepository;
    }

    @Override
    // Возвращает результат суспенда
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.moveFile(null, null, null, this);
    }
}
