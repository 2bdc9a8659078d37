package app.search.dto

/**
 * Sealed, so a when over suggestions can cover Empty, local and remote without an else branch.
 */
sealed interface SuggestionsDto {

    object Empty : SuggestionsDto

    /**
     * Local search suggestions
     */
    class Recent(
        val items: List<String>
    ) : SuggestionsDto {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only the exact type matches, so local and remote suggestions with identical lists
            // are never equal.
            if (other !is Recent) return false

            // List equality is element by element in order, so the same suggestions in a different
            // order are unequal.
            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int = items.hashCode()

        override fun toString(): String = "Recent(items=$items)"
    }

    /**
     * Remote search suggestions
     */
    class Suggestions(
        val items: List<String>
    ) : SuggestionsDto {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Suggestions) return false

            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int = items.hashCode()

        override fun toString(): String = "Suggestions(items=$items)"
    }
}
