package unnamed

/**
 * Single-method functional interface, so Kotlin lambdas convert to it, as in MainActivity.
 */
fun interface Callback<P, R> {
    fun invoke(param: P): R
}
