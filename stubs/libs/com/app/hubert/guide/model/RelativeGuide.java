// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), written from this app's calls.
package com.app.hubert.guide.model;

/** Type of the (here always null) layout placed relative to a highlight; nothing of it is used. */
public class RelativeGuide {
}
