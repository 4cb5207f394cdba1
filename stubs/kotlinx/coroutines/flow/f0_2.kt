// Stands for kotlinx.coroutines.flow.ReadonlyStateFlow (what asStateFlow() returns).
package kotlinx.coroutines.flow

class f0_2<T>(private val flow: StateFlow<T>) : StateFlow<T> by flow
