package com.elrira.elrira.Adapters;

/**
 * The type of the adapterChat field that ActivityPoliticalCategoryList and AddBusinessDetail
 * declare; neither creates one nor calls a member of it, so it has none.
 */
public class AdapterList {
}
