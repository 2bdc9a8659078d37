package com.shop.scene7

class RecipeMap {

    companion object {

        /**
         * Lazily builds the recipe JSON.
         */
        private val lazyJson: Lazy<String> = lazy { getRecipeJson() }

        /**
         * Return serialized recipe fields map.
         */
        fun getRecipeMap(): String {
            // The first call builds the string and later calls return that same instance; the
            // default lazy mode synchronizes so concurrent first callers still build it only once.
            return lazyJson.value
        }

        /**
         * Keys are recipe names, then view names such as "default", "hero" or "full_hero"; each
         * view holds a zoom factor and a vertical center fraction.
         */
        private fun getRecipeJson(): String {
            // The trimIndent call strips the common leading indentation so the returned JSON
            // starts at column zero; numbers keep their written precision as text.
            return """
              {
                "recipeMap": {
                  "v5-on-model-bra": {
                    "default": {
                      "zoom": 3.000,
                      "center": 0.2800
                    },
                    "hero": {
                      "zoom": 5.41,
                      "center": 0.1320
                    },
                    "full_hero": {
                      "zoom": 2.00,
                      "center": 0.25
                    }
                  },
                  "v5-on-model-outfit": {
                    "default": {
                      "zoom": 1.0,
                      "center": 0.5
                    }
                  },
                  "v4-on-model": {
                    "default": {
                      "zoom": 1.0,
                      "center": 0.4978
                    }
                  },
                  "v5-on-model-top": {
                    "default": {
                      "zoom": 2.13,
                      "center": 0.35
                    },
                    "hero": {
                      "zoom": 5.5,
                      "center": 0.25
                    },
                    "full_hero": {
                      "zoom": 3.5,
                      "center": 0.28
                    }
                  },
                  "v5-on-model-bottom": {
                    "default": {
                      "zoom": 1.665,
                      "center": 0.7262
                    }
                  },
                  "v5-on-model-mid": {
                    "default": {
                      "zoom": 2.915,
                      "center": 0.5431
                    }
                  },
                  "v5-on-model-bottom-women": {
                    "default": {
                      "zoom": 1.56,
                      "center": 0.6907
                    }
                  },
                  "v5-on-model-bottom-tall": {
                    "default": {
                      "zoom": 1.614,
                      "center": 0.7309
                    }
                  },
                  "v5-on-model-bottom-taller": {
                    "default": {
                      "zoom": 1.567,
                      "center": 0.7065
                    }
                  },
                  "v5-on-model-top-short": {
                    "default": {
                      "zoom": 1.91,
                      "center": 0.2523
                    }
                  },
                  "v5-on-model-shorts": {
                    "default": {
                      "zoom": 2.422,
                      "center": 0.6391
                    }
                  },
                  "standard-0pad": {
                    "default": {
                      "zoom": 1.0,
                      "center": 0.5
                    }
                  },
                  "standard-10pad": {
                    "default": {
                      "zoom": 0.9,
                      "center": 0.5
                    }
                  },
                  "standard-20pad": {
                    "default": {
                      "zoom": 0.8,
                      "center": 0.5
                    }
                  },
                  "standard-30pad": {
                    "default": {
                      "zoom": 0.7,
                      "center": 0.5
                    }
                  },
                  "filter-swatch-image": {
                    "default": {
                      "zoom": 1.33,
                      "center": 0.5
                    }
                  }
                }
              }""".trimIndent()
        }
    }
}
