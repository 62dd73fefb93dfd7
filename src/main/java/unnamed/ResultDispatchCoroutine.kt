package unnamed

/**
 * Calls the suspending operation that belongs to the concrete candidate type and
 * returns its result.
 */
 suspend fun dispatchCandidate(candidate: ConnectionCandidate): ConnectionResult = when (candidate) {
     is RelayCandidate -> candidate.connect()
     is RtcCandidate -> candidate.connect()
     is DirectCandidate -> candidate.connect()
     is P2PCandidate -> candidate.connect()
     is CloudCandidate -> candidate.connect()
 }
