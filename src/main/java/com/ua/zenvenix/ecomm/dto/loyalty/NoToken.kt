package com.ua.zenvenix.ecomm.dto.loyalty

/**
 * No Token marker class. 
 */
object NoToken : UacfIdWalletToken
