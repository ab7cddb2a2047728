package com.jm.dschoolapp.teacher;

class StudentInfoErrorHandler implements com.a.a.u {
	final MainPager2InfoActivity activity;
	
	StudentInfoErrorHandler(MainPager2InfoActivity body){
		activity=body;
	}

	/**
	 * Any request failure shows one fixed toast; error details are ignored.
	 */
	@Override
	public void a(com.a.a.aa error) {
		activity.showToast("系统请求错误");
	}

}
