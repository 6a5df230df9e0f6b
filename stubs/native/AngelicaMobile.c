/*
 * Stand-in for the game's native library (AngelicaMobile), which ZLPlayerActivity loads when its
 * class is initialized. It is empty: the game's own answers to EFProxySDK's native methods are
 * taken, in tests and in the README's example, by a subclass of EFProxySDK.
 */
