package com.ua.dallavex.models.response

enum class EmployeeLevel {
    EMPLOYEE, NONE;
    companion object {
        /**
         * Case-insensitive match; any text other than "EMPLOYEE" maps to NONE.
         */
        fun getFromText(text: String): EmployeeLevel {
            return if (text.equals("EMPLOYEE", true)) EMPLOYEE else NONE
        }
    }
}
