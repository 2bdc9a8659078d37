package com.ua.zenvenix.ecomm.uacapi.model.common

/**
 * Has no fields, so it holds no payload.
 */
class Data
