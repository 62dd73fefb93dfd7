package unnamed

/**
 * Lets the coordinator take its share first, runs the strategy with the rest, lets the
 * coordinator handle what is left over and returns the total amount taken.
 */
 suspend fun retryWithBackoff(input: v66, policy: yu4): v66 {
     val initial = input.a
     val first = policy.f.b(initial)
     val lastResult = v66.d(initial, first.a)
     val second = policy.a(lastResult)
     val left = second.a
     val difference = v66.d(lastResult, left)
     val third = policy.f.a(difference, left)
     // The total taken is the initial amount minus what remains after the coordinator takes its
     // second share of the leftover.
     return v66(v66.d(initial, v66.d(left, third.a)))
 }
