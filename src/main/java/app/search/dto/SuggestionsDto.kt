package app.search.dto

/**
 * Sealed, so a when over suggestions can cover Empty, local and remote without an else branch.
 */
sealed interface SuggestionsDto {

    object Empty : SuggestionsDto

    /**
     * Local search suggestions
     */
    class LocalSuggestionsDto(
        val suggestionsList: List<String>
    ) : SuggestionsDto {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only the exact type matches, so local and remote suggestions with identical lists
            // are never equal.
            if (other !is LocalSuggestionsDto) return false

            // List equality is element by element in order, so the same suggestions in a different
            // order are unequal.
            if (suggestionsList != other.suggestionsList) return false

            return true
        }

        override fun hashCode(): Int = suggestionsList.hashCode()

        override fun toString(): String = "LocalSuggestionsDto(suggestionsList=$suggestionsList)"
    }

    /**
     * Remote search suggestions
     */
    class RemoteSuggestionsDto(
        val suggestionsList: List<String>
    ) : SuggestionsDto {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RemoteSuggestionsDto) return false

            if (suggestionsList != other.suggestionsList) return false

            return true
        }

        override fun hashCode(): Int = suggestionsList.hashCode()

        override fun toString(): String = "RemoteSuggestionsDto(suggestionsList=$suggestionsList)"
    }
}
