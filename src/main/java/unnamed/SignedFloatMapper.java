/*
 * Maps a float through a transform held in the binding, and records into two state holders whether
 * the result is positive or negative.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SignedFloatMapper implements FloatMapper {
    public final FileBackupRecordBinding binding;

    public SignedFloatMapper(FileBackupRecordBinding binding) {
        this.binding = binding;
    }

    @Override
    public final float map(float value) {
        // NaN returns 0 at once and leaves both holders unchanged.
        if (Float.isNaN(value)) {
            return 0.0F;
        }

        FileBackupRecordBinding binding = this.binding;

        Function1 transform = (Function1)binding.transform;
        float mapped = ((Number)transform.invoke(value)).floatValue();
        StateHolder posHolder = (StateHolder)binding.positive;
        // A zero result sets both flags false; e.g. -2.5 sets positive to false and negative to
        // true.
        Boolean isPos = mapped > 0.0F;
        ((ValueHolder2) posHolder).setValue(isPos);
        StateHolder negHolder = (StateHolder)binding.negative;
        Boolean isNeg = mapped < 0.0F;
        ((ValueHolder2) negHolder).setValue(isNeg);

        return mapped;
    }
}
