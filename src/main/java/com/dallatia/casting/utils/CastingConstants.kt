package com.dallatia.casting.utils

/**
 * Shared string keys for casting. The state names describe playback. The *_STATE constants are the
 * broadcast actions and the *_VALUE constants are the extra keys that CastingBroadcastHelper uses.
 */
object CastingConstants {
    object CastPlayerState {
        const val CASTING_PLAYED = "Playing"
        const val CASTING_PAUSED = "Paused"
        const val CASTING_BUFFERING = "Buffering"
        const val CASTING_IDLE = "Idle"
        const val CASTING_UNKNOWN = "Unknown"
        const val CASTING_FINISHED = "Finished"
        /**
         * Every action name must pair with its matching VALUE key in sender and receiver, or
         * receivers read their default value.
         */
        const val CASTING_PLAYER_STATE = "casting_player_state"
        const val CASTING_PLAYER_STATE_VALUE = "casting_player_state_value"
        const val CASTING_CONNECTION_STATE = "casting_connection_state"
        const val CASTING_CONNECTION_STATE_VALUE = "casting_connection_state_value"
        const val META_DATA_UPDATED = "META_DATA_UPDATED"
    }
}
