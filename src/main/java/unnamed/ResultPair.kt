package unnamed

/** A NAS call's answer ([result]) with the items it was about ([value]), e.g. the files removed. */
class ResultPair(@JvmField val result: Any?, @JvmField val value: Any?)
