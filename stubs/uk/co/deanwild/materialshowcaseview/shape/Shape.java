// Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview, JitPack only, not served):
// the highlight shape drawn around a showcased view.
package uk.co.deanwild.materialshowcaseview.shape;

public interface Shape {
}
