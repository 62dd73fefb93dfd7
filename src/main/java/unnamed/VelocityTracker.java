/*
 * Keeps the last 20 timestamped values for one axis in a ring buffer and estimates a velocity from
 * the recent ones. addSample overwrites the slot after the newest. calculateVelocity walks back
 * from the newest sample and copies the usable samples into scratch arrays, with times relative to
 * the newest. It then fits them with the chosen strategy, scales the result by 1000 and clamps it
 * to plus or minus maximumVelocity.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class VelocityTracker {
    /**
     * When true, the second fit branch uses a sample's own value as the displacement over its
     * interval instead of the difference from the older sample. This setting also changes how gaps
     * are measured, and the constructor forbids combining it with Lsq2.
     */
    public final boolean differential;

    public final FitStrategy fitStrategy;

    /**
     * Fewest samples calculateVelocity needs before fitting: 3 for the strategy with ordinal 0 and
     * 2 for ordinal 1; with fewer samples the velocity is 0.
     */
    public final int minPoints;

    // ring buffer of the last 20 samples
    public final DataPointAtTime[] samples;

    /**
     * Scratch arrays refilled by each calculateVelocity call, newest sample first. times holds
     * minus each sample's age, so the newest is at 0 and older samples are negative.
     */
    public final float[] positions;

    public final float[] times;

    public final float[] coefficients;

    /**
     * Slot of the newest sample. It starts at 0 and addSample advances it before writing, so the
     * first sample goes into slot 1.
     */
    public int sampleIndex;

    public VelocityTracker() {
        this(false, FitStrategy.Lsq2);
    }

    /**
     * Differential axes with Lsq2 are rejected, and an unknown strategy ordinal throws
     * NoWhenBranchMatchedException.
     */
    public VelocityTracker(boolean differential, FitStrategy fitStrategy) {
        this.differential = differential;
        this.fitStrategy = fitStrategy;
        if (differential && fitStrategy.equals(FitStrategy.Lsq2)) {
            throw new IllegalStateException("Lsq2 not (yet) supported for differential axes");
        }
        switch (fitStrategy.ordinal()) {
            case 0: {
                this.minPoints = 3;
                break;
            }
            case 1: {
                this.minPoints = 2;
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        this.samples = new DataPointAtTime[20];
        this.positions = new float[20];
        this.times = new float[20];
        this.coefficients = new float[3];
    }

    /**
     * Builds a differential tracker with FitStrategy.Impulse.
     */
    public VelocityTracker(int defaultsMask) {
        this(true, FitStrategy.Impulse);
    }

    /**
     * Reuses the DataPointAtTime already in the slot and creates one only the first time a slot is
     * filled. After 20 samples the oldest is overwritten; for example, after index 19 the next
     * sample goes to slot 0.
     */
    public final void addSample(float dataPoint, long time) {
        int index = (this.sampleIndex + 1) % 20;
        this.sampleIndex = index;
        DataPointAtTime[] samples = this.samples;
        DataPointAtTime sample = samples[index];
        if (sample == null) {
            DataPointAtTime newSample = new DataPointAtTime();
            newSample.time = time;
            newSample.dataPoint = dataPoint;
            samples[index] = newSample;
            return;
        }
        sample.time = time;
        sample.dataPoint = dataPoint;
    }

    /**
     * A non-positive maximumVelocity only logs a warning; the result is still clamped with it.
     */
    public final float calculateVelocity(float maximumVelocity) {
        if (!(maximumVelocity > 0.0f)) {
            Diagnostics.warn("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        }
        int index = this.sampleIndex;
        DataPointAtTime[] samples = this.samples;
        DataPointAtTime newest = samples[index];
        float velocity;
        if (newest != null) {
            int count = 0;
            DataPointAtTime previous = newest;
            FitStrategy strategy;
            float[] positions;
            float[] times;
            boolean differential;
            do {
                DataPointAtTime sample = samples[index];
                differential = this.differential;
                strategy = this.fitStrategy;
                positions = this.positions;
                times = this.times;
                if (sample == null) {
                    break;
                }
                long newestTime = newest.time;
                long sampleTime = sample.time;
                // age is measured from the newest sample. delta is the gap to previous, which for
                // Lsq2 or differential axes is the sample just examined and otherwise stays the
                // newest, making delta equal age. Example: samples at 0, -30 and -50 pass with
                // Lsq2 (gaps 30 and 20), but on a non-differential Impulse axis the -50 sample
                // stops the walk, because 50 > 40.
                float age = newestTime - sampleTime;
                float delta = Math.abs(sampleTime - previous.time);
                previous = strategy != FitStrategy.Lsq2 && !differential ? newest : sample;
                // stop at samples that are too old or that follow a pause in the movement
                if (age > 100.0f || delta > 40.0f) {
                    break;
                }
                positions[count] = sample.dataPoint;
                times[count] = -age;
                // Steps to the previous slot, wrapping from 0 to 19; the walk ends at an empty
                // slot, at a sample that is too old or isolated, or after all 20 samples.
                index = (index == 0 ? 20 : index) - 1;
            } while (++count < 20);
            if (count >= this.minPoints) {
                float perMillisecond;
                switch (strategy.ordinal()) {
                    // Takes coefficients[1] as filled by SplineSolver.solve over the collected
                    // samples as the rate per time unit.
                    case 0: {
                        perMillisecond = 0.0f;
                        try {
                            float[] coefficients = this.coefficients;
                            SplineSolver.solve(times, positions, count, coefficients);
                            perMillisecond = coefficients[1];
                        } catch (IllegalArgumentException illegalArgumentException) {
                            // no fit possible; the velocity stays 0
                        }
                        break;
                    }
                    case 1: {
                        // Walks from the oldest collected sample toward the newest, with work as
                        // an energy-like total. Each segment's velocity is compared with the
                        // velocity implied by work so far, and the first segment's work is halved.
                        // Example: value 0 at -10 and 10 at 0 give a segment velocity of 1, work
                        // of 1 halved to 0.5, and a rate of sqrt(1) = 1.
                        int last = count - 1;
                        float nextTime = times[last];
                        int current = last;
                        float work = 0.0f;
                        while (current > 0) {
                            int earlier = current - 1;
                            float earlierTime = times[earlier];
                            // Segments with equal times are skipped, since their velocity would
                            // divide by zero.
                            if (nextTime != earlierTime) {
                                float segmentVelocity = (differential ? -positions[earlier] : positions[current] - positions[earlier]) / (nextTime - earlierTime);
                                float velocityDelta = segmentVelocity - Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2);
                                work += Math.abs(segmentVelocity) * velocityDelta;
                                if (current == last) {
                                    work *= 0.5f;
                                }
                            }
                            current--;
                            nextTime = earlierTime;
                        }
                        perMillisecond = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2);
                        break;
                    }
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                // Scales the rate by 1000, so millisecond timestamps give a rate per second; the
                // example above becomes 1000.
                velocity = perMillisecond * 1000;
            } else {
                velocity = 0.0f;
            }
        } else {
            velocity = 0.0f;
        }
        // NaN becomes 0, and other results are clamped to plus or minus maximumVelocity; for
        // example, 12000 with a maximum of 8000 returns 8000.
        if (velocity == 0.0f || Float.isNaN(velocity)) {
            velocity = 0.0f;
        } else if (velocity > 0.0f) {
            if (velocity > maximumVelocity) {
                velocity = maximumVelocity;
            }
        } else {
            float minimumVelocity = -maximumVelocity;
            if (velocity < minimumVelocity) {
                velocity = minimumVelocity;
            }
        }
        return velocity;
    }
}
