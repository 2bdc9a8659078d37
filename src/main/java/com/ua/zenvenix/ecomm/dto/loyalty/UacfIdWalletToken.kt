package com.ua.zenvenix.ecomm.dto.loyalty

/**
 * UacfIdWalletToken - resource type representing the possible token resource states
 */
interface UacfIdWalletToken
