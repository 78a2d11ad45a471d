package uk.co.zalmeto.corvettesdk.utils

// Models an empty object
class EmptyObject
