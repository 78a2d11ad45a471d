/*
 * Stores the prompt state as a Gson JSON string under a single preferences key, where an empty
 * string means there is no state.
 */
package uk.co.zalmeto.app.vertical.review.model

import com.google.gson.Gson
import uk.co.zalmeto.app.utils.preferences.PreferencesStore

class ReviewPromptStorage(private val storageHelper: PreferencesStore) : ReviewPromptCache {
    private val gson = Gson()

    override fun save(state: ReviewPromptState?) {
        try {
            if (state != null) {
                val stored = gson.toJson(state, ReviewPromptState::class.java)
                storageHelper.putString("review_prompt_state", stored)
            } else {
                // A null state is stored as an empty string, which load reads back as null.
                storageHelper.putString("review_prompt_state", "")
            }
        } catch (e: Exception) {
            // A serialization failure also clears the stored value.
            storageHelper.putString("review_prompt_state", "")
        }
    }

    override fun load(): ReviewPromptState? {
        val stored = storageHelper.getString("review_prompt_state", "")
        var data: ReviewPromptState? = null
        if (!stored.isNullOrEmpty()) {
            try {
                // Unparseable JSON is swallowed, and load returns null.
                data = gson.fromJson(stored, ReviewPromptState::class.java)
            } catch (e: Exception) {

            }
        }
        return data
    }
}
